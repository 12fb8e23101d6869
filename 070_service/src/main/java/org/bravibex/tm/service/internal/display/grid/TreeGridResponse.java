package org.bravibex.tm.service.internal.display.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a tree, with a count where the caller gives one.
 */
public class TreeGridResponse {

	private List<DataRow> dataRows = new ArrayList<>();

	/**
	 * Stays null unless a caller sets it; MultipleHierarchyTreeBrowserImpl never does.
	 */
	private Long count;

	public List<DataRow> getDataRows() {
		return dataRows;
	}

	public void setDataRows(List<DataRow> dataRows) {
		this.dataRows = dataRows;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
