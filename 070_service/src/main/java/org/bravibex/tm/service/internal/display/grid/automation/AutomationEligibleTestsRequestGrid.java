/*
 * Builds the table behind a grid of test cases in the given projects that are eligible for
 * automation. getTable unions two queries: automatable test cases with an automation request, and
 * approved automation candidates that the first query does not already return. Both queries share
 * one path subquery, leave out nodes in the bin, test cases that already have an automated test
 * reference, and projects outside projectIds. countRows skips the full query when no filter is set
 * and counts over lighter id-only queries with the same WHERE conditions.
 */
package org.bravibex.tm.service.internal.display.grid.automation;

import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_REQUEST;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.SCRIPTED_TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_AUTOMATION_CANDIDATE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.Arrays;
import java.util.List;

import org.jooq.DSLContext;
import org.jooq.Record1;
import org.jooq.Record9;
import org.jooq.Select;
import org.jooq.SelectHavingStep;
import org.jooq.Table;
import org.jooq.impl.DSL;
import org.bravibex.tm.domain.project.AutomationWorkflowType;
import org.bravibex.tm.domain.testcase.SuggestionStatus;
import org.bravibex.tm.domain.testcase.TestCaseAutomatable;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;
import org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants;

/**
 * This grid contains Test Cases of the given projects that are not in the bin and not yet linked to an automated test:
 * either automatable test cases with an automation request in a project with an automation workflow, or approved
 * automation candidates.
 */
public class AutomationEligibleTestsRequestGrid extends AbstractAutomationTestCaseGrid {

	/**
	 * The project ids are handed to the parent, and every query below reads them back through the
	 * inherited projectIds field in its PROJECT_ID IN condition.
	 */
	public AutomationEligibleTestsRequestGrid(List<Long> projectIds) {
		super(projectIds);
	}

	@Override
	protected List<GridColumn> getColumns() {
		// Each field name must match an alias selected in getTable. SCRIPTED_TEST_CASE_ID and
		// KEYWORD_TEST_CASE_ID are selected there but not listed here, so they are not grid
		// columns.
		return Arrays.asList(
			new GridColumn(DSL.field("TCLN_ID")),
			new GridColumn(DSL.field("PROJECT_NAME")),
			new GridColumn(DSL.field("NAME")),
			new GridColumn(DSL.field("REFERENCE")),
			new GridColumn(DSL.field("KIND")),
			new GridColumn(DSL.field("PRIORITY", Integer.class)),
			new GridColumn(DSL.field("TEST_CASE_PATH")));
	}

	@Override
	protected Table<?> getTable() {
		// The path subquery is built once and left-joined in both branches on TCLN_ID. A test case
		// with no path row is still listed, with its path computed from nulls.
		SelectHavingStep<?> testCasePath = testCasePathSubquery();
		// The inner join on AUTOMATION_REQUEST drops test cases without a request. PRIORITY comes
		// from the request, and the project must use an automation workflow other than NONE.
		SelectHavingStep<Record9<Long, String, String, String, Long, Long, Integer, String, String>> manualEligibleTests = DSL
			.select(
				TEST_CASE.TCLN_ID.as("TCLN_ID"),
				PROJECT.NAME.as("PROJECT_NAME"),
				TEST_CASE_LIBRARY_NODE.NAME.as("NAME"),
				TEST_CASE.REFERENCE.as("REFERENCE"),
				SCRIPTED_TEST_CASE.TCLN_ID.as("SCRIPTED_TEST_CASE_ID"),
				KEYWORD_TEST_CASE.TCLN_ID.as("KEYWORD_TEST_CASE_ID"),
				AUTOMATION_REQUEST.AUTOMATION_PRIORITY.as("PRIORITY"),
				kindField().as("KIND"),
				concatenatedTestCasePath(testCasePath).as("TEST_CASE_PATH"))
			.from(TEST_CASE)
			.join(AUTOMATION_REQUEST).on(TEST_CASE.AUTOMATION_REQUEST_ID.eq(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
			.join(PROJECT).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
			.leftJoin(SCRIPTED_TEST_CASE).on(TEST_CASE.TCLN_ID.eq(SCRIPTED_TEST_CASE.TCLN_ID))
			.leftJoin(KEYWORD_TEST_CASE).on(TEST_CASE.TCLN_ID.eq(KEYWORD_TEST_CASE.TCLN_ID))
			.leftJoin(testCasePath).on(TEST_CASE.TCLN_ID.eq(testCasePath.field("TCLN_ID", Long.class)))
			.where(TEST_CASE.AUTOMATABLE.eq(TestCaseAutomatable.Y.name())
				.and(PROJECT.AUTOMATION_WORKFLOW_TYPE.ne(AutomationWorkflowType.NONE.name()))
				.and(TEST_CASE.AUTOMATED_TEST_REFERENCE.isNull())
				.and(PROJECT.PROJECT_ID.in(projectIds)))
			.groupBy(
				TEST_CASE.TCLN_ID, PROJECT.NAME, TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE.REFERENCE, SCRIPTED_TEST_CASE.TCLN_ID,
				KEYWORD_TEST_CASE.TCLN_ID, AUTOMATION_REQUEST.AUTOMATION_PRIORITY, PROJECT.AUTOMATION_WORKFLOW_TYPE
			);

		// These ids are the test cases returned by the first branch. The second branch excludes
		// them, so a test case that is both requested and approved appears once. For example, a
		// test case with request priority 3 and an approved candidate of priority 5 shows a single
		// row with PRIORITY 3.
		Select<Record1<Long>> manualTestIds = manualEligibleTestCaseIds();

		// This branch starts from the candidates and only left-joins AUTOMATION_REQUEST, so no
		// request, automatable flag or workflow type is needed. The nine columns keep the same
		// order and types as the first branch, as unionAll requires.
		SelectHavingStep<Record9<Long, String, String, String, Long, Long, Integer, String, String>> approvedTests =
			DSL.select(
					TEST_CASE.TCLN_ID.as("TCLN_ID"),
					PROJECT.NAME.as("PROJECT_NAME"),
					TEST_CASE_LIBRARY_NODE.NAME.as("NAME"),
					TEST_CASE.REFERENCE.as("REFERENCE"),
					SCRIPTED_TEST_CASE.TCLN_ID.as("SCRIPTED_TEST_CASE_ID"),
					KEYWORD_TEST_CASE.TCLN_ID.as("KEYWORD_TEST_CASE_ID"),
					TEST_AUTOMATION_CANDIDATE.DECIDED_PRIORITY.as("PRIORITY"),
					kindField().as("KIND"),
					concatenatedTestCasePath(testCasePath).as("TEST_CASE_PATH"))
				.from(TEST_AUTOMATION_CANDIDATE)
				.join(TEST_CASE).on(TEST_AUTOMATION_CANDIDATE.TEST_CASE_ID.eq(TEST_CASE.TCLN_ID))
				.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
				.join(PROJECT).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
				.leftJoin(AUTOMATION_REQUEST).on(TEST_CASE.AUTOMATION_REQUEST_ID.eq(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID))
				.leftJoin(SCRIPTED_TEST_CASE).on(TEST_CASE.TCLN_ID.eq(SCRIPTED_TEST_CASE.TCLN_ID))
				.leftJoin(KEYWORD_TEST_CASE).on(TEST_CASE.TCLN_ID.eq(KEYWORD_TEST_CASE.TCLN_ID))
				.leftJoin(testCasePath).on(TEST_CASE.TCLN_ID.eq(testCasePath.field("TCLN_ID", Long.class)))
				.where(TEST_AUTOMATION_CANDIDATE.SUGGESTION_STATUS.eq(SuggestionStatus.APPROVED.name())
					.and(TEST_CASE.AUTOMATED_TEST_REFERENCE.isNull())
					.and(PROJECT.PROJECT_ID.in(projectIds))
					.and(TEST_CASE.TCLN_ID.notIn(manualTestIds))
				)
				.groupBy(
					TEST_CASE.TCLN_ID, PROJECT.NAME, TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE.REFERENCE, SCRIPTED_TEST_CASE.TCLN_ID,
					KEYWORD_TEST_CASE.TCLN_ID, TEST_AUTOMATION_CANDIDATE.DECIDED_PRIORITY, PROJECT.AUTOMATION_WORKFLOW_TYPE);

		// Manually requested automation has priority over candidately approved automation.
		return manualEligibleTests.unionAll(approvedTests).asTable();
	}

	/**
	 * With any filter value set, counting goes through the parent's path. Without filters, it
	 * counts the id union and avoids building the path and kind columns.
	 */
	@Override
	protected Long countRows(DSLContext dslContext, GridRequest gridRequest) {
		if (!gridRequest.getFilterValues().isEmpty()) {
			return super.countRows(dslContext, gridRequest);
		}
		// fetchOne(0, Long.class) reads the single count value from the first column of the single
		// result row.
		return dslContext.selectCount().from(displayedTestCaseIds()).fetchOne(0, Long.class);
	}

	/**
	 * unionAll does not remove duplicates. A test case is still not counted in both halves,
	 * because approvedTestCaseIds excludes the manual ids.
	 */
	private Select<Record1<Long>> displayedTestCaseIds() {
		return manualEligibleTestCaseIds().unionAll(approvedTestCaseIds());
	}

	/**
	 * The joins and conditions repeat the manual branch of getTable without its left joins and
	 * grouping. A change to one must be made to the other, or the unfiltered count and the rows
	 * diverge.
	 */
	private Select<Record1<Long>> manualEligibleTestCaseIds() {
		return DSL
			.select(
				TEST_CASE.TCLN_ID.as("TCLN_ID"))
			.from(TEST_CASE)
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
			.join(PROJECT).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
			.join(AUTOMATION_REQUEST).on(TEST_CASE.AUTOMATION_REQUEST_ID.eq(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID))
			.where(TEST_CASE.AUTOMATABLE.eq(TestCaseAutomatable.Y.name())
				.and(PROJECT.AUTOMATION_WORKFLOW_TYPE.ne(AutomationWorkflowType.NONE.name()))
				.and(TEST_CASE.AUTOMATED_TEST_REFERENCE.isNull())
				.and(PROJECT.PROJECT_ID.in(projectIds)));
	}

	/**
	 * Repeats the conditions of the approved branch, including the exclusion of manually eligible
	 * ids, so this set does not overlap the manual one.
	 */
	private Select<Record1<Long>> approvedTestCaseIds() {
		return DSL
			.select(
				TEST_CASE.TCLN_ID.as("TCLN_ID"))
			.from(TEST_AUTOMATION_CANDIDATE)
			.join(TEST_CASE).on(TEST_AUTOMATION_CANDIDATE.TEST_CASE_ID.eq(TEST_CASE.TCLN_ID))
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID).and(ConditionsConstants.TCLN_NOT_IN_BIN))
			.join(PROJECT).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
			.where(TEST_AUTOMATION_CANDIDATE.SUGGESTION_STATUS.eq(SuggestionStatus.APPROVED.name())
				.and(TEST_CASE.AUTOMATED_TEST_REFERENCE.isNull())
				.and(PROJECT.PROJECT_ID.in(projectIds))
				.and(TEST_CASE.TCLN_ID.notIn(manualEligibleTestCaseIds()))
			);
	}
}
