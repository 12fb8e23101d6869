/*
 * Builds the grid of the last recorded implementation of one action word, reading the technology
 * and date columns straight from the action word table. The constructor fixes the action word id,
 * and each hook override gives the inherited grid its columns, source table, row identifier,
 * default order and a fixed filter.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.grid;

import static org.jooq.impl.DSL.upper;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD;

import java.util.Arrays;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.SortField;
import org.jooq.Table;
import org.bravibex.tm.service.internal.display.grid.AbstractGrid;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;

public class ActionWordImplementationGrid extends AbstractGrid {

	private final long actionWordId;

	public ActionWordImplementationGrid(long actionWordId) {
		this.actionWordId = actionWordId;
	}

	@Override
	protected List<GridColumn> getColumns() {
		return Arrays.asList(
			new GridColumn(ACTION_WORD.ACTION_WORD_ID),
			new GridColumn(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY),
			new GridColumn(ACTION_WORD.LAST_IMPLEMENTATION_DATE)
		);
	}

	@Override
	protected Table<?> getTable() {
		return ACTION_WORD;
	}

	@Override
	protected Field<?> getIdentifier() {
		return ACTION_WORD.ACTION_WORD_ID;
	}

	@Override
	protected Field<?> getProjectIdentifier() {
		return null;
	}

	@Override
	protected SortField<?> getDefaultOrder() {
		// Upper-casing the technology makes the default ordering case-insensitive, so "java" and
		// "Java" sort together.
		return upper(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY).asc();
	}

	@Override
	protected Condition craftInvariantFilter() {
		// A row is returned only when both implementation columns are set, so an action word that
		// was never implemented yields an empty grid.
		return ACTION_WORD.ACTION_WORD_ID.eq(actionWordId)
			.and(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY.isNotNull())
			.and(ACTION_WORD.LAST_IMPLEMENTATION_DATE.isNotNull());
	}
}
