package org.bravibex.tm.service.internal.display.grid;

/**
 * A sort of a grid request: the column id {@code property} (the prototype {@code columnPrototype}) in a direction.
 */
public class GridSort {

	public enum SortDirection {
		ASC,
		DESC
	}

	/**
	 * A column id as requests name it.
	 */
	private String property;

	private String columnPrototype;

	/**
	 * ASC when the request leaves the direction out.
	 */
	private SortDirection direction = SortDirection.ASC;

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getColumnPrototype() {
		return columnPrototype;
	}

	public void setColumnPrototype(String columnPrototype) {
		this.columnPrototype = columnPrototype;
	}

	public SortDirection getDirection() {
		return direction;
	}

	public void setDirection(SortDirection direction) {
		this.direction = direction;
	}
}
