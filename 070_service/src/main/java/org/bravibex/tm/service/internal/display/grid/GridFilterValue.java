package org.bravibex.tm.service.internal.display.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter of a grid request: the rows whose column {@code id} holds one of {@code values}.
 */
public class GridFilterValue {

	/**
	 * AbstractGrid matches this against the columns' field names.
	 */
	private String id;

	/**
	 * Always strings. AbstractGrid compares them as text, while GridFilterConditionBuilder first
	 * converts them to the column's type. Must not be null for either.
	 */
	private List<String> values = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}

	/**
	 * The prototype of the filtered column (its kind, as the grids know it), when the grid needs it.
	 */
	private String columnPrototype;

	/**
	 * How the values are compared, for the grids that read it: {@code IN} (the default), {@code LIKE} (the column
	 * contains the first value) or {@code BETWEEN} (the first two values, bounds included).
	 */
	private String operation = "IN";

	public String getColumnPrototype() {
		return columnPrototype;
	}

	public void setColumnPrototype(String columnPrototype) {
		this.columnPrototype = columnPrototype;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
