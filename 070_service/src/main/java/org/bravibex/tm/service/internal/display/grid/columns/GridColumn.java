package org.bravibex.tm.service.internal.display.grid.columns;

import org.jooq.Field;

/**
 * A column of a grid, read from the grid's table by its field name.
 */
public class GridColumn {

	private final Field<?> field;

	public GridColumn(Field<?> field) {
		this.field = field;
	}

	public Field<?> getField() {
		return field;
	}

	public String getName() {
		return field.getName();
	}
}
