package org.bravibex.tm.service.project;

import static org.bravibex.tm.jooq.domain.Tables.REMOTE_SYNCHRONISATION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER;

import java.util.List;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/** The removal of a project's synchronisations: what they filled stays, as the project's own. */
@Service
@Transactional
public class CustomGenericProjectManager {

	private final DSLContext dsl;

	public CustomGenericProjectManager(DSLContext dsl) {
		this.dsl = dsl;
	}

	public void removeSynchronisationsByIds(List<Long> remoteSynchronisationIds) {
		removeSprintSynchronisationBySyncIds(remoteSynchronisationIds);
		dsl.update(REQUIREMENT).set(REQUIREMENT.MODE, "NATIVE")
			.where(REQUIREMENT.RLN_ID.in(dsl.select(REQUIREMENT_SYNC_EXTENDER.REQUIREMENT_ID).from(REQUIREMENT_SYNC_EXTENDER)
				.where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds))))
			.execute();
		dsl.deleteFrom(REQUIREMENT_SYNC_EXTENDER).where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.deleteFrom(REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.deleteFrom(REMOTE_SYNCHRONISATION).where(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
	}

	/** Unbinds the sprints and the sprint groups of the synchronisations. */
	public void removeSprintSynchronisationBySyncIds(List<Long> remoteSynchronisationIds) {
		dsl.deleteFrom(SPRINT_REQUIREMENT_SYNC_EXTENDER)
			.where(SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.update(SPRINT).setNull(SPRINT.REMOTE_SYNCHRONISATION_ID)
			.where(SPRINT.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.update(SPRINT_GROUP).setNull(SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID)
			.where(SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
	}
}
