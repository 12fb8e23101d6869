package com.atlassian.jira.rest.client.api.domain;

/**
 * The issues that a search found (one page of them).
 */
public class SearchResult {

	private final int total;

	private final Iterable<Issue> issues;

	public SearchResult(int total, Iterable<Issue> issues) {
		this.total = total;
		this.issues = issues;
	}

	/**
	 * @return how many issues the search found, on every page
	 */
	public int getTotal() {
		return total;
	}

	public Iterable<Issue> getIssues() {
		return issues;
	}
}
