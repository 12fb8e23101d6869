package org.bravibex.tm.service.internal.campaign;

import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_PLAN_ITEM;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Component;
import org.bravibex.tm.security.UserContextHolder;

/**
 * Adds test cases last to a test plan (of an iteration, or of a requirement version in a sprint), each as an item
 * labelled with its name.
 */
@Component("campaignTestPlanItemWriter")
public class TestPlanItemWriter {

	private final DSLContext dsl;

	public TestPlanItemWriter(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * @return the ids of the items, in the order of the test cases
	 */
	public List<Long> addTestCases(Long testPlanId, List<Long> testCaseIds) {
		// An empty list inserts nothing and returns an empty list.
		List<Long> itemIds = new ArrayList<>(testCaseIds.size());
		// Read once, then increased per item: a plan already holding orders 0 to 2 gives two new
		// items 3 and 4. An empty plan starts at 0.
		int order = dsl.select(DSL.coalesce(DSL.max(TEST_PLAN_ITEM.ITEM_ORDER).plus(1), 0)).from(TEST_PLAN_ITEM)
			.where(TEST_PLAN_ITEM.TEST_PLAN_ID.eq(testPlanId)).fetchSingle().value1();
		// Without a user in context, items are recorded as created by "system".
		String user = Objects.requireNonNullElse(UserContextHolder.getUsername(), "system");
		for (Long testCaseId : testCaseIds) {
			// The label is copied from the test case's name at the moment of insertion.
			itemIds.add(dsl.insertInto(TEST_PLAN_ITEM).set(TEST_PLAN_ITEM.TEST_PLAN_ID, testPlanId).set(TEST_PLAN_ITEM.ITEM_ORDER, order++)
				.set(TEST_PLAN_ITEM.TCLN_ID, testCaseId)
				.set(TEST_PLAN_ITEM.LABEL, dsl.select(TEST_CASE_LIBRARY_NODE.NAME).from(TEST_CASE_LIBRARY_NODE)
					.where(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(testCaseId)))
				.set(TEST_PLAN_ITEM.CREATED_BY, user).set(TEST_PLAN_ITEM.CREATED_ON, new Timestamp(System.currentTimeMillis()))
				.returningResult(TEST_PLAN_ITEM.TEST_PLAN_ITEM_ID).fetchSingle().value1());
		}
		return itemIds;
	}
}
