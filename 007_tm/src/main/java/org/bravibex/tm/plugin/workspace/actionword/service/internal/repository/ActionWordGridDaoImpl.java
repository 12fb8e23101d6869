/*
 * Serves the three action word grids. For each call it builds a new grid object bound to the
 * action word id and asks it for the rows matching the request through the injected jOOQ context.
 * The whole class runs in read-only transactions, and it keeps no state between calls other than
 * that context.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import jakarta.inject.Inject;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.grid.ActionWordImplementationGrid;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.grid.ParameterGrid;
import org.bravibex.tm.plugin.workspace.actionword.service.internal.grid.UsingTestCaseGrid;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

@Repository("org.bravibex.tm.plugin.workspace.actionword.ActionWordGridDao")
@Transactional(readOnly = true)
public class ActionWordGridDaoImpl implements ActionWordGridDao {

	/**
	 * The container injects this field, so it stays null in an instance created with new outside
	 * Spring.
	 */
	@Inject
	private DSLContext DSL;

	@Override
	public GridResponse findParameterGridByActionWordId(long actionWordId, GridRequest request) {
		ParameterGrid grid = new ParameterGrid(actionWordId);
		return grid.getRows(request, DSL);
	}

	@Override
	public GridResponse findImplementationGridByActionWordId(long actionWordId, GridRequest request) {
		ActionWordImplementationGrid grid = new ActionWordImplementationGrid(actionWordId);
		return grid.getRows(request, DSL);
	}

	@Override
	public GridResponse findUsingTestCaseGridByActionWordId(long actionWordId, GridRequest request) {
		UsingTestCaseGrid grid = new UsingTestCaseGrid(actionWordId);
		return grid.getRows(request, DSL);
	}
}
