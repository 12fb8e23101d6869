/*
 * Declares the REST operations on iteration test plan items: lookup, paged listing and creation of
 * their executions, search by covered remote requirement, and modification, batch deletion and
 * addition of items.
 */
package org.bravibex.tm.plugin.rest.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.campaign.testplan.TestPlanItem;
import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.plugin.rest.jackson.model.IterationTestPlanItemDto;

/**
 * TestPlanItem services that enable REST API on Iteration resource
 */
public interface RestIterationTestPlanItemService {

	TestPlanItem getOne(long testPlanItemId);

	Page<Execution> findExecutions(long testPlanItemId, Pageable pageable);

	Execution createExecution(long testPlanItemId);

	Page<TestPlanItem> findItemsByCoveredRemoteRequirement(Pageable pageable, String remoteReqPerimeter, String remoteReq);

	/**
	 * Takes the id as a boxed Long, unlike the primitive long ids elsewhere, so callers may pass
	 * null.
	 */
	TestPlanItem modifyIterationTestPlan(IterationTestPlanItemDto testPlanItem, Long iterationTestPlanId);

	/**
	 * Takes a list of ids, so several items are removed in one call.
	 */
	void deleteIterationTestPlan(List<Long> iterationTestPlanId);

	TestPlanItem addIterationTestPlanItem(IterationTestPlanItemDto item, long id);
}
