package org.bravibex.tm.service.internal.display.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a grid that a caller asks for, with the filters that it sets.
 */
public class GridRequest {

	private Integer page = 0;

	private Integer size = 25;

	private List<GridFilterValue> filterValues = new ArrayList<>();

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public List<GridFilterValue> getFilterValues() {
		return filterValues;
	}

	public void setFilterValues(List<GridFilterValue> filterValues) {
		this.filterValues = filterValues;
	}
}
