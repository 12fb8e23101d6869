package com.atlassian.jira.rest.client.api.domain;

/**
 * The issues that a search found (one page of them).
 */
public class SearchResult {

	private final int total;

	private final Iterable<Issue> issues;

	private final String nextPageToken;

	/**
	 * @param total how many issues the search found, on every page (0 where Jira doesn't say, as Jira Cloud's search)
	 */
	public SearchResult(int total, Iterable<Issue> issues, String nextPageToken) {
		this.total = total;
		this.issues = issues;
		this.nextPageToken = nextPageToken;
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

	/**
	 * @return what asks Jira Cloud's search for the next page, null on the last page
	 */
	public String getNextPageToken() {
		return nextPageToken;
	}
}
