/*
 * Serves the action word grids by building a fresh grid object for the given action word id and
 * letting it read rows for the request through the injected jOOQ DSLContext. Every method runs in
 * a read-only transaction, and the class holds no state besides the context, so calls are
 * independent of one another.
 */
package org.bravibex.tm.plugin.premium.actionword.dao;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.premium.actionword.service.grid.ActionWordImplementationGrid;
import org.bravibex.tm.plugin.premium.actionword.service.grid.KeywordStepsUsingActionWordGrid;
import org.bravibex.tm.plugin.premium.actionword.service.grid.ParameterGrid;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

@Repository
@Transactional(readOnly = true)
public class ActionWordGridDaoImpl implements ActionWordGridDao {

	private final DSLContext dsl;

	public ActionWordGridDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public GridResponse findParameterGridByActionWordId(long actionWordId, GridRequest request) {
		// A new grid is built on every call because it carries the action word id, so no instance
		// is shared between requests.
		ParameterGrid grid = new ParameterGrid(actionWordId);
		return grid.getRows(request, dsl);
	}

	@Override
	public GridResponse findImplementationGridByActionWordId(long actionWordId, GridRequest request) {
		ActionWordImplementationGrid grid = new ActionWordImplementationGrid(actionWordId);
		return grid.getRows(request, dsl);
	}

	@Override
	public GridResponse findStepsUsingActionWordByActionWordId(long actionWordId, GridRequest request) {
		KeywordStepsUsingActionWordGrid grid = new KeywordStepsUsingActionWordGrid(actionWordId);
		return grid.getRows(request, dsl);
	}
}
