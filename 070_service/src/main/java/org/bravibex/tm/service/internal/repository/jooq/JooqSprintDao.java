package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.SPRINT;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.campaign.Sprint;
import org.bravibex.tm.service.internal.repository.SprintDao;

@Repository
public class JooqSprintDao implements SprintDao {

	private final DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	public JooqSprintDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<Long> findAllSprintIdsBySprintGroupIds(List<Long> sprintGroupIds) {
		// A group id matches the sprints at any depth below it, through the closure table.
		// Distinct: a sprint below two of the given groups would otherwise come back twice.
		return dsl.selectDistinct(SPRINT.CLN_ID)
			.from(SPRINT)
			.join(CLN_RELATIONSHIP_CLOSURE).on(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(SPRINT.CLN_ID))
			.where(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(sprintGroupIds))
			.fetch(SPRINT.CLN_ID);
	}

	@Override
	public List<Sprint> findByRemoteSynchronisationIdAndRemoteSprintIds(long remoteSynchronisationId, List<Long> remoteSprintIds) {
		return entityManager.createQuery("select s from Sprint s where s.remoteSynchronisation.id = :syncId and s.remoteSprintId in (:remoteIds)",
				Sprint.class)
			.setParameter("syncId", remoteSynchronisationId).setParameter("remoteIds", remoteSprintIds).getResultList();
	}

	@Override
	public List<Long> findSquashSprintIdsHavingDeletedRemoteSprint(long remoteSynchronisationId, List<Long> remoteSprintIds) {
		// These are the sprints of this synchronisation whose remote sprint id is not among the
		// given ids.
		return dsl.select(SPRINT.CLN_ID).from(SPRINT)
			.where(SPRINT.REMOTE_SYNCHRONISATION_ID.eq(remoteSynchronisationId), SPRINT.REMOTE_SPRINT_ID.notIn(remoteSprintIds))
			.fetch(SPRINT.CLN_ID);
	}

	@Override
	public void updateRemoteStateOfSynchronisedSprintsByIds(List<Long> sprintIds, String remoteState) {
		// Flush first. The jOOQ update goes straight to the database, so pending JPA changes must
		// be written before it. Entities already loaded in the persistence context keep their old
		// remote state.
		entityManager.flush();
		dsl.update(SPRINT).set(SPRINT.REMOTE_STATE, remoteState).where(SPRINT.CLN_ID.in(sprintIds)).execute();
	}
}
