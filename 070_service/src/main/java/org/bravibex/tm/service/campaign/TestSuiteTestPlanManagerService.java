package org.bravibex.tm.service.campaign;

import static org.bravibex.tm.jooq.domain.Tables.ITERATION_TEST_SUITE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_SUITE_TEST_PLAN_ITEM;

import java.util.List;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Plans test cases in test suites.
 */
@Service
@Transactional
public class TestSuiteTestPlanManagerService {

	private final DSLContext dsl;

	private final IterationTestPlanManagerService iterationTestPlanManagerService;

	public TestSuiteTestPlanManagerService(DSLContext dsl, IterationTestPlanManagerService iterationTestPlanManagerService) {
		this.dsl = dsl;
		this.iterationTestPlanManagerService = iterationTestPlanManagerService;
	}

	/**
	 * Adds the test cases last to the test plan of the suite's iteration, and to the suite.
	 */
	public void addTestCasesToIterationAndTestSuite(List<Long> testCaseIds, Long testSuiteId) {
		// fetchSingle throws unless the suite is in exactly one iteration.
		Long iterationId = dsl.select(ITERATION_TEST_SUITE.ITERATION_ID).from(ITERATION_TEST_SUITE)
			.where(ITERATION_TEST_SUITE.TEST_SUITE_ID.eq(testSuiteId)).fetchSingle(ITERATION_TEST_SUITE.ITERATION_ID);
		// The suite keeps its own order, its highest plus one or 0, apart from the iteration's
		// order.
		int order = dsl.select(DSL.coalesce(DSL.max(TEST_SUITE_TEST_PLAN_ITEM.TEST_PLAN_ORDER).plus(1), 0)).from(TEST_SUITE_TEST_PLAN_ITEM)
			.where(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID.eq(testSuiteId)).fetchSingle().value1();
		// Each new iteration item is also listed in the suite, in the same order as the test
		// cases.
		for (Long itemId : iterationTestPlanManagerService.addTestCasesToIteration(testCaseIds, iterationId)) {
			dsl.insertInto(TEST_SUITE_TEST_PLAN_ITEM).set(TEST_SUITE_TEST_PLAN_ITEM.SUITE_ID, testSuiteId)
				.set(TEST_SUITE_TEST_PLAN_ITEM.TPI_ID, itemId).set(TEST_SUITE_TEST_PLAN_ITEM.TEST_PLAN_ORDER, order++).execute();
		}
	}
}
