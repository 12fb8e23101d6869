package org.bravibex.tm.service.internal.repository.jooq;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_ITERATION;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;

import java.util.Date;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.service.internal.repository.IterationDao;
import org.bravibex.tm.service.security.UserContextService;

@Repository
public class JooqIterationDao implements IterationDao {

	private final DSLContext dsl;

	private final UserContextService userContextService;

	@PersistenceContext
	private EntityManager entityManager;

	public JooqIterationDao(DSLContext dsl, UserContextService userContextService) {
		this.dsl = dsl;
		this.userContextService = userContextService;
	}

	@Override
	public Long getProjectId(long iterationId) {
		return dsl.select(CAMPAIGN_LIBRARY_NODE.PROJECT_ID)
			.from(CAMPAIGN_ITERATION)
			.join(CAMPAIGN_LIBRARY_NODE).on(CAMPAIGN_LIBRARY_NODE.CLN_ID.eq(CAMPAIGN_ITERATION.CAMPAIGN_ID))
			.where(CAMPAIGN_ITERATION.ITERATION_ID.eq(iterationId))
			.fetchOne(CAMPAIGN_LIBRARY_NODE.PROJECT_ID);
	}

	@Override
	public void persist(Iteration iteration) {
		iteration.setCreatedBy(userContextService.getUsername());
		iteration.setCreatedOn(new Date());
		entityManager.persist(iteration);
	}
}
