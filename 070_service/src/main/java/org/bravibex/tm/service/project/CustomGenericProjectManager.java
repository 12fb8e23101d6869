package org.bravibex.tm.service.project;

import static org.bravibex.tm.jooq.domain.Tables.REMOTE_SYNCHRONISATION;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_FOLDER_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_SYNC_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_GROUP;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT_REQUIREMENT_SYNC_EXTENDER;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Removes the synchronisations of projects: the requirements, folders and sprints that they made stay, no longer
 * synchronised.
 */
@Service
@Transactional
public class CustomGenericProjectManager {

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	public CustomGenericProjectManager(DSLContext dsl) {
		this.dsl = dsl;
	}

	public void removeSynchronisationsByIds(List<Long> remoteSynchronisationIds) {
		removeSprintSynchronisationBySyncIds(remoteSynchronisationIds);
		dsl.deleteFrom(REQUIREMENT_SYNC_EXTENDER).where(REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.deleteFrom(REQUIREMENT_FOLDER_SYNC_EXTENDER)
			.where(REQUIREMENT_FOLDER_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.deleteFrom(REMOTE_SYNCHRONISATION).where(REMOTE_SYNCHRONISATION.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		entityManager.clear();
	}

	/**
	 * Unbinds the sprints and the sprint group of the synchronisations.
	 */
	public void removeSprintSynchronisationBySyncIds(List<Long> remoteSynchronisationIds) {
		entityManager.flush();
		dsl.deleteFrom(SPRINT_REQUIREMENT_SYNC_EXTENDER)
			.where(SPRINT_REQUIREMENT_SYNC_EXTENDER.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.update(SPRINT).setNull(SPRINT.REMOTE_SYNCHRONISATION_ID).where(SPRINT.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
		dsl.update(SPRINT_GROUP).setNull(SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID)
			.where(SPRINT_GROUP.REMOTE_SYNCHRONISATION_ID.in(remoteSynchronisationIds)).execute();
	}
}
