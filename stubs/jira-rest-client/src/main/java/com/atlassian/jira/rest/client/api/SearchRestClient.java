package com.atlassian.jira.rest.client.api;

import java.util.Set;

import com.atlassian.jira.rest.client.api.domain.SearchResult;

import io.atlassian.util.concurrent.Promise;

public interface SearchRestClient {

	/**
	 * @param fields the fields of the issues to return, Jira's default ones where null
	 */
	Promise<SearchResult> searchJql(String jql, Integer maxResults, Integer startAt, Set<String> fields);

	/**
	 * Jira Cloud's search, paged by token: the page after the one whose {@link SearchResult#getNextPageToken()} is
	 * given, the first one where it is null.
	 *
	 * @param fields the fields of the issues to return, Jira's default ones where null
	 */
	Promise<SearchResult> searchJqlCloud(String jql, Integer maxResults, String nextPageToken, Set<String> fields);
}
