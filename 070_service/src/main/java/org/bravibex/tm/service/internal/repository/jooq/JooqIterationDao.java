package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.service.internal.repository.IterationDao;

@Repository
public class JooqIterationDao implements IterationDao {

	private final DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	public JooqIterationDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public Long getProjectId(long iterationId) {
		// The project of an iteration is the project of its campaign. The result is null when no
		// iteration has this id.
		return dsl.select(CAMPAIGN_LIBRARY_NODE.PROJECT_ID)
			.from(CAMPAIGN_ITERATION)
			.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
			.where(CAMPAIGN_ITERATION.ITERATION_ID.eq(iterationId))
			.fetchOne(CAMPAIGN_LIBRARY_NODE.PROJECT_ID);
	}

	@Override
	public void persist(Iteration iteration) {
		entityManager.persist(iteration);
	}
}
