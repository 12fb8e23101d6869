/*
 * Defines a grid over the ACTION_WORD table for a single action word. The AbstractGrid base
 * receives its columns, source table, row identifier, default sort and a fixed filter built from
 * the id passed at construction.
 */
package org.bravibex.tm.plugin.premium.actionword.service.grid;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD;

import java.util.Arrays;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.SortField;
import org.jooq.Table;
import org.jooq.impl.DSL;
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
			new GridColumn(ACTION_WORD.LAST_IMPLEMENTATION_DATE));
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
		// Upper-casing the technology makes the default sort case-insensitive.
		return DSL.upper(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY).asc();
	}

	@Override
	protected Condition craftInvariantFilter() {
		// Keeps only rows whose id equals actionWordId and whose implementation technology and
		// date are both set. An action word that was never implemented therefore yields an empty
		// grid.
		return ACTION_WORD.ACTION_WORD_ID.eq(actionWordId)
			.and(ACTION_WORD.LAST_IMPLEMENTATION_TECHNOLOGY.isNotNull())
			.and(ACTION_WORD.LAST_IMPLEMENTATION_DATE.isNotNull());
	}
}
