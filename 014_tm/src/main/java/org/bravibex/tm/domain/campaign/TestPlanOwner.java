/*
 * Lookup contract over owned test plan items: first or next executable item and first-item checks,
 * some scoped by user login.
 */
package org.bravibex.tm.domain.campaign;

public interface TestPlanOwner {
	boolean isFirstExecutableTestPlanItem(long testPlanItemId, String userLogin);

	IterationTestPlanItem findNextExecutableTestPlanItem(long testPlanItemId);

	IterationTestPlanItem findNextExecutableTestPlanItem(long testPlanItemId, String userLogin);

	IterationTestPlanItem findFirstExecutableTestPlanItem(String userLogin);
}
