package org.bravibex.tm.service.internal.display.grid.columns;

import org.jooq.Field;
import org.jooq.tools.StringUtils;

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

	/**
	 * The key of this column in records and in row data, and what filter ids are matched against.
	 */
	public String getName() {
		return field.getName();
	}

	/**
	 * The field that the rows are filtered or sorted on, where it differs from the column's own.
	 */
	private Field<?> nativeField;

	public GridColumn(Field<?> field, Field<?> nativeField) {
		this(field);
		this.nativeField = nativeField;
	}

	public Field<?> getNativeField() {
		// Falls back to the column's own field, so filters and sorts always get a field.
		return nativeField != null ? nativeField : field;
	}

	/**
	 * The column id that requests name the column by: its field name in camel case ("EXECUTION_ON": "executionOn").
	 */
	public String findRuntimeAlias() {
		return StringUtils.toCamelCaseLC(field.getName());
	}
}
