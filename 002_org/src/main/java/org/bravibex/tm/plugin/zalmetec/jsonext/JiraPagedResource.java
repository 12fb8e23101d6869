package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a paged Jira resource: its values, where it starts, its size, the total, and whether it is the last.
 */
public class JiraPagedResource<T> {

	private String self;

	private int startAt;

	private int maxResults;

	private int total;

	/**
	 * False until set, so a page built without it reads as if more pages followed.
	 */
	private boolean last;

	/**
	 * getValues hands out this very list, so values added through it and through addValue both
	 * land in the page.
	 */
	private final List<T> values = new ArrayList<>();

	public String getSelf() {
		return self;
	}

	public void setSelf(String self) {
		this.self = self;
	}

	public int getStartAt() {
		return startAt;
	}

	public void setStartAt(int startAt) {
		this.startAt = startAt;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public void setMaxResults(int maxResults) {
		this.maxResults = maxResults;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public List<T> getValues() {
		return values;
	}

	public void addValue(T value) {
		values.add(value);
	}
}
