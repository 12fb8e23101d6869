package org.bravibex.tm.service.internal.display.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a grid that a caller asks for, with the filters that it sets.
 */
public class GridRequest {

	/**
	 * Counts from 0; the grid skips page times size rows.
	 */
	private Integer page = 0;

	/**
	 * 25 rows a page unless the caller sets another size.
	 */
	private Integer size = 25;

	/**
	 * All filters are AND-ed. Must not be null, because AbstractGrid streams the list.
	 */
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

	/**
	 * The sorts, first one first.
	 */
	private List<GridSort> sort = new ArrayList<>();

	/**
	 * The workspace nodes that the rows come from, as node ids "TypeName-id" (for example "Campaign-3").
	 */
	private List<String> scope = new ArrayList<>();

	/**
	 * Nodes whose rows a scoped grid also keeps apart (node ids, like the scope).
	 */
	private List<String> excludedScope = new ArrayList<>();

	public List<GridSort> getSort() {
		return sort;
	}

	public void setSort(List<GridSort> sort) {
		this.sort = sort;
	}

	public List<String> getScope() {
		return scope;
	}

	public void setScope(List<String> scope) {
		this.scope = scope;
	}

	public List<String> getExcludedScope() {
		return excludedScope;
	}

	public void setExcludedScope(List<String> excludedScope) {
		this.excludedScope = excludedScope;
	}
}
