package org.bravibex.tm.service.internal.repository;

import static org.bravibex.tm.jooq.domain.Tables.CALL_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;

/** The call steps between test cases. */
@Repository
public class JooqCallTestCaseDao {

	private final DSLContext dsl;

	public JooqCallTestCaseDao(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * For each test case, the test cases whose parameters it takes in: those it calls with delegated parameters, and
	 * so on down the calls that delegate theirs.
	 */
	public Map<Long, List<Long>> findTestCasesThatDelegatesParameters(List<Long> testCaseIds) {
		// One entry for each id given, with an empty list for a test case that delegates to none.
		Map<Long, List<Long>> result = new HashMap<>();
		for (Long testCaseId : testCaseIds) {
			Set<Long> found = new LinkedHashSet<>();
			// Walks the calls level by level, one query for each level.
			List<Long> frontier = List.of(testCaseId);
			while (!frontier.isEmpty()) {
				List<Long> next = new ArrayList<>();
				for (Long called : findDelegatedCalledTestCases(frontier)) {
					// Skipping the start and the cases already found ends the walk on cyclic
					// calls: with A calling B and B calling A, B is found once and A never.
					if (!called.equals(testCaseId) && found.add(called)) {
						next.add(called);
					}
				}
				frontier = next;
			}
			// Lists cases in the order they are found: direct callees first, then the cases they
			// call.
			result.put(testCaseId, new ArrayList<>(found));
		}
		return result;
	}

	/**
	 * Only call steps with delegated parameter values count; the selection is distinct, so a case
	 * called several times comes back once per level.
	 */
	private List<Long> findDelegatedCalledTestCases(List<Long> callerIds) {
		return dsl.selectDistinct(CALL_TEST_STEP.CALLED_TEST_CASE_ID)
			.from(CALL_TEST_STEP)
			.join(TEST_CASE_STEPS).on(TEST_CASE_STEPS.STEP_ID.eq(CALL_TEST_STEP.TEST_STEP_ID))
			.where(TEST_CASE_STEPS.TEST_CASE_ID.in(callerIds).and(CALL_TEST_STEP.DELEGATE_PARAMETER_VALUES.isTrue()))
			.fetch(CALL_TEST_STEP.CALLED_TEST_CASE_ID);
	}
}
