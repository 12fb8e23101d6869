/*
 * Lists the test cases whose keyword steps call a given action word, with their name, project,
 * reference, status, importance and automation details. Test cases are joined to their node and
 * project, and left-joined to their automation request data. A subquery over the test steps
 * restricts them to the action word held by the instance. The automation status comes from the
 * remote status when one is present, and otherwise from the request status.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.grid;

import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.ifnull;
import static org.jooq.impl.DSL.select;
import static org.jooq.impl.DSL.upper;
import static org.bravibex.tm.jooq.domain.Tables.AUTOMATION_REQUEST;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_TEST_STEP;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REMOTE_AUTOMATION_REQUEST_EXTENDER;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_STEPS;

import java.util.Arrays;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.SortField;
import org.jooq.Table;
import org.bravibex.tm.service.internal.display.grid.AbstractGrid;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;

public class UsingTestCaseGrid extends AbstractGrid {

	private final long actionWordId;

	public UsingTestCaseGrid(long actionWordId) {
		this.actionWordId = actionWordId;
	}

	@Override
	protected List<GridColumn> getColumns() {
		return Arrays.asList(
			new GridColumn(TEST_CASE.TCLN_ID.as("ID")),
			new GridColumn(TEST_CASE_LIBRARY_NODE.NAME),
			new GridColumn(PROJECT.NAME.as("PROJECT_NAME")),
			new GridColumn(TEST_CASE.REFERENCE),
			new GridColumn(TEST_CASE.TC_STATUS.as("STATUS")),
			new GridColumn(TEST_CASE.IMPORTANCE),
			new GridColumn(getAutomationStatus().as(AUTOMATION_STATUS)),
			new GridColumn(REMOTE_AUTOMATION_REQUEST_EXTENDER.REMOTE_STATUS.as(REMOTE_STATUS)),
			new GridColumn(PROJECT.ALLOW_AUTOMATION_WORKFLOW),
			new GridColumn(TEST_CASE.AUTOMATABLE)
		);
	}

	@Override
	protected Table<?> getTable() {
		// The inner joins attach each test case to its node and project, once per test case. The
		// left joins keep test cases that have no automation request; their automation columns are
		// then null.
		return TEST_CASE
			.innerJoin(TEST_CASE_LIBRARY_NODE).on(TEST_CASE.TCLN_ID.eq(TEST_CASE_LIBRARY_NODE.TCLN_ID))
			.innerJoin(PROJECT).on(TEST_CASE_LIBRARY_NODE.PROJECT_ID.eq(PROJECT.PROJECT_ID))
			.leftJoin(AUTOMATION_REQUEST).on(TEST_CASE.AUTOMATION_REQUEST_ID.eq(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID))
			.leftJoin(REMOTE_AUTOMATION_REQUEST_EXTENDER).on(AUTOMATION_REQUEST.AUTOMATION_REQUEST_ID.eq(REMOTE_AUTOMATION_REQUEST_EXTENDER.AUTOMATION_REQUEST_ID))
			.asTable();
	}

	private static final String AUTOMATION_STATUS = "AUTOMATION_STATUS";
	private static final String TEST_CASE_AUTOMATABLE_Y = "Y";
	private static final String REMOTE_STATUS = "REMOTE_STATUS";
	private static final String REQUEST_STATUS = "REQUEST_STATUS";

	/**
	 * Returns the remote status when it is non-null. When the remote status is null but the
	 * request status is set, the request status is returned. When the test case has no automation
	 * request, both left-joined columns are null and so is the result.
	 */
	private Field<?> getAutomationStatus() {
		return ifnull(
			REMOTE_AUTOMATION_REQUEST_EXTENDER.REMOTE_STATUS,
			AUTOMATION_REQUEST.REQUEST_STATUS
		);
	}

	@Override
	protected Field<?> getIdentifier() {
		// Refers to the aliased column only by its name, not to TEST_CASE.TCLN_ID, so the alias in
		// getColumns must stay "ID".
		return field("ID");
	}

	@Override
	protected Field<?> getProjectIdentifier() {
		return null;
	}

	@Override
	protected SortField<?> getDefaultOrder() {
		// By default, rows sort by project name without regard to case.
		return upper(PROJECT.NAME).asc();
	}

	@Override
	protected Condition craftInvariantFilter() {
		// A test case is kept once when any of its keyword steps calls the action word.
		return TEST_CASE.TCLN_ID.in(
			select(TEST_CASE_STEPS.TEST_CASE_ID)
				.from(TEST_CASE_STEPS)
				.innerJoin(KEYWORD_TEST_STEP).on(TEST_CASE_STEPS.STEP_ID.eq(KEYWORD_TEST_STEP.TEST_STEP_ID))
				.where(KEYWORD_TEST_STEP.ACTION_WORD_ID.eq(actionWordId)));
	}
}
