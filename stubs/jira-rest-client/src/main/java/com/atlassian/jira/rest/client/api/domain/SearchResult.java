package com.atlassian.jira.rest.client.api.domain;

/**
 * The issues that a search found (one page of them).
 */
public class SearchResult {

	private final Iterable<Issue> issues;

	private final int total;

	private final String nextPageToken;

	public SearchResult(Iterable<Issue> issues) {
		this(issues, null);
	}

	public SearchResult(Iterable<Issue> issues, String nextPageToken) {
		this(issues, 0, nextPageToken);
	}

	/**
	 * @param total how many issues the search found, on every page (0 where Jira doesn't say, as Jira Cloud's search)
	 */
	public SearchResult(int total, Iterable<Issue> issues, String nextPageToken) {
		this(issues, total, nextPageToken);
	}

	/**
	 * @param total the number of issues that the search found (Data Center)
	 * @param nextPageToken the token of the next page, null on the last (Cloud)
	 */
	public SearchResult(Iterable<Issue> issues, int total, String nextPageToken) {
		this.issues = issues;
		this.total = total;
		this.nextPageToken = nextPageToken;
	}

	public Iterable<Issue> getIssues() {
		return issues;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * @return what asks Jira Cloud's search for the next page, null on the last page
	 */
	public String getNextPageToken() {
		return nextPageToken;
	}
}
