package org.bravibex.tm.service.internal.display.grid.filters;

import java.util.List;

import org.jooq.Condition;
import org.jooq.Field;
import org.bravibex.tm.service.internal.display.grid.GridFilterValue;

/**
 * Turns a grid filter into a condition on a field: its values, read as the field's type, compared as the filter's
 * operation says ({@code IN} by default, {@code LIKE}, {@code BETWEEN}).
 */
public final class GridFilterConditionBuilder<T> {

	private final Field<T> field;

	private final GridFilterValue filterValue;

	private GridFilterConditionBuilder(Field<T> field, GridFilterValue filterValue) {
		this.field = field;
		this.filterValue = filterValue;
	}

	public static <T> GridFilterConditionBuilder<T> getConditionBuilder(Field<T> field, GridFilterValue filterValue) {
		return new GridFilterConditionBuilder<>(field, filterValue);
	}

	public Condition build() {
		List<String> values = filterValue.getValues();
		// A null operation reads as IN.
		String operation = filterValue.getOperation() == null ? "IN" : filterValue.getOperation();
		return switch (operation) {
			// Only the first value counts, with case ignored. An empty list throws
			// NoSuchElementException.
			case "LIKE" -> field.cast(String.class).containsIgnoreCase(values.getFirst());
			// Needs two values, else it throws IndexOutOfBoundsException; any values after the
			// second are ignored.
			case "BETWEEN" -> field.between(typed(values.get(0)), typed(values.get(1)));
			case "IN" -> field.in(values.stream().map(this::typed).toList());
			default -> throw new IllegalArgumentException("Unknown grid filter operation " + operation);
		};
	}

	private T typed(String value) {
		// A string that the field's type can't read throws here rather than matching nothing.
		return field.getDataType().convert(value);
	}
}
