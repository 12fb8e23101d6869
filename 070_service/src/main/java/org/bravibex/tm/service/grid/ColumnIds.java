package org.bravibex.tm.service.grid;

/**
 * Ids of grid columns, as the grid requests name them in their filters and sorts.
 */
public enum ColumnIds {
	/**
	 * The constant's name differs from the id that the grid requests send.
	 */
	MILESTONES_END_DATE("milestoneEndDate");

	private final String columnId;

	ColumnIds(String columnId) {
		this.columnId = columnId;
	}

	public String getColumnId() {
		return columnId;
	}
}
