/*
 * Lists the parameters of one action word, one row per parameter, by joining its fragments to
 * their parameters and to the library node that stands for the action word. The node join supplies
 * the AWLN_ID column, and the fragment order gives the default sort. The action word id passed to
 * the constructor drives the only filter.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.grid;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_FRAGMENT;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_PARAMETER;

import java.util.Arrays;
import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.jooq.SortField;
import org.jooq.Table;
import org.bravibex.tm.service.internal.display.grid.AbstractGrid;
import org.bravibex.tm.service.internal.display.grid.columns.GridColumn;

public class ParameterGrid extends AbstractGrid {
	private final long actionWordId;

	public ParameterGrid(long actionWordId) {
		this.actionWordId = actionWordId;
	}

	@Override
	protected List<GridColumn> getColumns() {
		return Arrays.asList(
			new GridColumn(ACTION_WORD_PARAMETER.ACTION_WORD_FRAGMENT_ID),
			new GridColumn(ACTION_WORD_PARAMETER.NAME),
			new GridColumn(ACTION_WORD_PARAMETER.DEFAULT_VALUE),
			new GridColumn(ACTION_WORD_LIBRARY_NODE.AWLN_ID)
		);
	}

	@Override
	protected Table<?> getTable() {
		// The inner joins drop fragments that have no parameter and action words that have no
		// library node. The ENTITY_TYPE test stops the node join from matching a node of another
		// entity type that has the same entity id.
		return ACTION_WORD_FRAGMENT
			.innerJoin(ACTION_WORD_PARAMETER).on(ACTION_WORD_FRAGMENT.ACTION_WORD_FRAGMENT_ID.eq(ACTION_WORD_PARAMETER.ACTION_WORD_FRAGMENT_ID))
			.innerJoin(ACTION_WORD_LIBRARY_NODE).on(ACTION_WORD_FRAGMENT.ACTION_WORD_ID.eq(ACTION_WORD_LIBRARY_NODE.ENTITY_ID).and(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE.eq("ACTION_WORD")));
	}

	@Override
	protected Field<?> getIdentifier() {
		// Rows are keyed by the fragment id, which each parameter carries as its link to its
		// fragment.
		return ACTION_WORD_PARAMETER.ACTION_WORD_FRAGMENT_ID;
	}

	@Override
	protected Field<?> getProjectIdentifier() {
		return null;
	}

	@Override
	protected SortField<?> getDefaultOrder() {
		return ACTION_WORD_FRAGMENT.FRAGMENT_ORDER.asc();
	}

	@Override
	protected Condition craftInvariantFilter() {
		return ACTION_WORD_FRAGMENT.ACTION_WORD_ID.eq(actionWordId);
	}
}
