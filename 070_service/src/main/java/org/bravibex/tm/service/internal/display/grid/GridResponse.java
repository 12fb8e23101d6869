package org.bravibex.tm.service.internal.display.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of grid rows, with the count of all the rows that the filters keep.
 */
public class GridResponse {

	private List<DataRow> dataRows = new ArrayList<>();

	/**
	 * All the rows that the filters keep, not the number of dataRows on this page.
	 */
	private Long count;

	/**
	 * The page asked for, counted from 0.
	 */
	private Integer page;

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

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}
}
