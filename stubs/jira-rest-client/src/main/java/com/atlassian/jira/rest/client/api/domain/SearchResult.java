package com.atlassian.jira.rest.client.api.domain;

public class SearchResult {

	private final int startAt;

	private final int maxResults;

	private final int total;

	private final Iterable<Issue> issues;

	public SearchResult(int startAt, int maxResults, int total, Iterable<Issue> issues) {
		this.startAt = startAt;
		this.maxResults = maxResults;
		this.total = total;
		this.issues = issues;
	}

	public int getStartAt() {
		return startAt;
	}

	public int getMaxResults() {
		return maxResults;
	}

	public int getTotal() {
		return total;
	}

	public Iterable<Issue> getIssues() {
		return issues;
	}
}
