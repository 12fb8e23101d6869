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
	 * The search of Jira Cloud ({@code search/jql}), paged by token.
	 *
	 * @param nextPageToken the token of the page to read, null for the first
	 */
	Promise<SearchResult> searchJqlCloud(String jql, Integer maxResults, String nextPageToken, Set<String> fields);
}
