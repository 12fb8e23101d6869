package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of an issue search: the issues it holds, where it starts, its size and the total of the search.
 */
public class JiraSearchResult<T> {

	private int startAt;

	private int maxResults;

	private int total;

	/**
	 * Never null. getIssues hands out this list itself and addIssue appends, so issues keep the
	 * order they were added in.
	 */
	private final List<T> issues = new ArrayList<>();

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

	public List<T> getIssues() {
		return issues;
	}

	public void addIssue(T issue) {
		issues.add(issue);
	}
}
