package org.bravibex.tm.service.internal.display.grid.testcase;

import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.service.internal.deletion.helper.testcase.TestCaseNodeScopeQueryHelper.buildDeletedTestCaseNodeScopeQuery;

import java.util.List;

import org.jooq.Table;
import org.jooq.impl.DSL;
import org.bravibex.tm.service.internal.deletion.NodeScope;
import org.bravibex.tm.service.internal.display.grid.AbstractGrid;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;

/**
 * The test case library nodes of a scope that are in the bin.
 */
public class TestCaseBinGrid extends AbstractGrid {

	private final NodeScope scope;

	public TestCaseBinGrid(NodeScope scope) {
		this.scope = scope;
	}

	@Override
	protected List<GridColumn> getColumns() {
		// TCLN_ID comes first, so it is the row id and the default order. The names are
		// unqualified, so they must match the columns that the derived table selects. With no
		// project identifier, rows carry no projectId.
		return List.of(
			new GridColumn(DSL.field("TCLN_ID")),
			new GridColumn(DSL.field("NAME")),
			new GridColumn(DSL.field("PROJECT_ID")),
			new GridColumn(DSL.field("DELETED_ON")));
	}

	@Override
	protected Table<?> getTable() {
		return buildDeletedTestCaseNodeScopeQuery(scope, () -> DSL.select(
			TEST_CASE_LIBRARY_NODE.TCLN_ID, TEST_CASE_LIBRARY_NODE.NAME, TEST_CASE_LIBRARY_NODE.PROJECT_ID,
			TEST_CASE_LIBRARY_NODE.DELETED_ON)).asTable();
	}
}
