package com.atlassian.jira.rest.client.api.domain;

/**
 * The issues that a search found (one page of them).
 */
public class SearchResult {

	private final Iterable<Issue> issues;

	public SearchResult(Iterable<Issue> issues) {
		this.issues = issues;
	}

	public Iterable<Issue> getIssues() {
		return issues;
	}
}
