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
		this.issues = issues;
		this.nextPageToken = nextPageToken;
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
