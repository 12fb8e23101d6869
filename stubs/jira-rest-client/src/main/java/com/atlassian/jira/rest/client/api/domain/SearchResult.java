package com.atlassian.jira.rest.client.api.domain;

/**
 * The issues that a search found (one page of them).
 */
public class SearchResult {

	private final Iterable<Issue> issues;

	private final String nextPageToken;

	public SearchResult(Iterable<Issue> issues) {
		this(issues, null);
	}

	public SearchResult(Iterable<Issue> issues, String nextPageToken) {
		this(issues, nextPageToken, -1);
	}

	public SearchResult(Iterable<Issue> issues, String nextPageToken, int total) {
		this.issues = issues;
		this.nextPageToken = nextPageToken;
		this.total = total;
	}

	private final int total;

	/**
	 * @return how many issues the search found in all, -1 when the server does not tell (Jira Cloud's token search)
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
