package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.ITERATION;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.internal.campaign.TestPlanItemWriter;

/**
 * Plans test cases in iterations.
 */
@Service
@Transactional
public class IterationTestPlanManagerService {

	@PersistenceContext
	private EntityManager entityManager;

	private final DSLContext dsl;

	private final TestPlanItemWriter itemWriter;

	public IterationTestPlanManagerService(DSLContext dsl, TestPlanItemWriter itemWriter) {
		this.dsl = dsl;
		this.itemWriter = itemWriter;
	}

	/**
	 * @return the ids of the items added last to the iteration's test plan, one per test case
	 */
	public List<Long> addTestCasesToIteration(List<Long> testCaseIds, Long iterationId) {
		entityManager.flush();
		Long testPlanId = dsl.select(ITERATION.TEST_PLAN_ID).from(ITERATION).where(ITERATION.ITERATION_ID.eq(iterationId))
			.fetchSingle(ITERATION.TEST_PLAN_ID);
		return itemWriter.addTestCases(testPlanId, testCaseIds);
	}
}
