package org.bravibex.tm.service.internal.bugtracker.knownissues.remote;

import static org.bravibex.tm.jooq.domain.Tables.EXECUTION;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_EXECUTION_STEPS;
import static org.bravibex.tm.jooq.domain.Tables.EXECUTION_STEP;
import static org.bravibex.tm.jooq.domain.Tables.ISSUE;
import static org.bravibex.tm.jooq.domain.tables.ItemTestPlanExecution.ITEM_TEST_PLAN_EXECUTION;

import java.util.List;

import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Select;
import org.jooq.Record1;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.service.bugtracker.knownissues.remote.RemoteKnownIssue;
import org.bravibex.tm.service.bugtracker.knownissues.remote.RemoteKnownIssueFinder;
import org.bravibex.tm.service.internal.bugtracker.knownissues.remote.model.IssueHolderEntityType;

/**
 * Reads the recorded issues (ISSUE) of an entity through the issue lists of its executions and their steps. The
 * issues are given as recorded: their remote id, not read from the bug tracker.
 */
@Service
@Transactional(readOnly = true)
public class RemoteKnownIssueFinderImpl implements RemoteKnownIssueFinder {

	private final DSLContext dsl;

	public RemoteKnownIssueFinderImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public List<RemoteKnownIssue> findAllByEntityType(String entityType, long entityId) {
		// An unknown type throws IllegalArgumentException from fromValue. A step covers its own
		// list only. An execution covers its list and its steps' lists. A test plan item covers
		// those of all its executions.
		Condition recordedOn = switch (IssueHolderEntityType.fromValue(entityType)) {
			case EXECUTION_STEP -> ISSUE.ISSUE_LIST_ID.in(
				dsl.select(EXECUTION_STEP.ISSUE_LIST_ID).from(EXECUTION_STEP).where(EXECUTION_STEP.EXECUTION_STEP_ID.eq(entityId)));
			// The subquery only echoes the id, so executions and test plan items can share
			// onExecutions.
			case EXECUTION -> onExecutions(dsl.select(EXECUTION.EXECUTION_ID).from(EXECUTION).where(EXECUTION.EXECUTION_ID.eq(entityId)));
			case ITERATION_TEST_PLAN_ITEM -> onExecutions(dsl.select(ITEM_TEST_PLAN_EXECUTION.EXECUTION_ID)
				.from(ITEM_TEST_PLAN_EXECUTION).where(ITEM_TEST_PLAN_EXECUTION.ITEM_TEST_PLAN_ID.eq(entityId)));
		};
		// Distinct, so an issue recorded on several lists of the entity comes back once per pair
		// of remote id and bug tracker.
		return dsl.selectDistinct(ISSUE.REMOTE_ISSUE_ID, ISSUE.BUGTRACKER_ID).from(ISSUE).where(recordedOn)
			.fetch(issue -> {
				AdvancedIssue remoteIssue = new AdvancedIssue();
				remoteIssue.setId(issue.value1());
				return new RemoteKnownIssue(remoteIssue, issue.value2());
			});
	}

	/**
	 * Matches issues on the executions' own lists or on their steps' lists. An empty id set
	 * matches nothing.
	 */
	private Condition onExecutions(Select<Record1<Long>> executionIds) {
		return ISSUE.ISSUE_LIST_ID.in(dsl.select(EXECUTION.ISSUE_LIST_ID).from(EXECUTION).where(EXECUTION.EXECUTION_ID.in(executionIds)))
			.or(ISSUE.ISSUE_LIST_ID.in(dsl.select(EXECUTION_STEP.ISSUE_LIST_ID).from(EXECUTION_STEP)
				.join(EXECUTION_EXECUTION_STEPS).on(EXECUTION_EXECUTION_STEPS.EXECUTION_STEP_ID.eq(EXECUTION_STEP.EXECUTION_STEP_ID))
				.where(EXECUTION_EXECUTION_STEPS.EXECUTION_ID.in(executionIds))));
	}
}
