package com.atlassian.jira.rest.client.internal.async;

import java.net.URI;
import java.util.Set;

import jakarta.ws.rs.core.UriBuilder;

import com.atlassian.httpclient.api.HttpClient;
import com.atlassian.jira.rest.client.api.SearchRestClient;
import com.atlassian.jira.rest.client.api.domain.SearchResult;
import com.atlassian.jira.rest.client.internal.json.SearchResultJsonParser;

import io.atlassian.util.concurrent.Promise;

public class AsynchronousSearchRestClient extends AbstractAsynchronousRestClient implements SearchRestClient {

	private final URI baseUri;

	public AsynchronousSearchRestClient(URI baseUri, HttpClient client) {
		super(client);
		this.baseUri = baseUri;
	}

	@Override
	public Promise<SearchResult> searchJql(String jql, Integer maxResults, Integer startAt, Set<String> fields) {
		// Always a GET, even for long JQL, which the library sends by POST instead.
		UriBuilder uri = UriBuilder.fromUri(baseUri).path("search").queryParam("jql", jql);
		if (maxResults != null) {
			uri.queryParam("maxResults", maxResults);
		}
		if (startAt != null) {
			uri.queryParam("startAt", startAt);
		}
		if (fields != null) {
			uri.queryParam("fields", String.join(",", fields));
		}
		return getAndParse(uri.build(), new SearchResultJsonParser());
	}

	@Override
	public Promise<SearchResult> searchJqlCloud(String jql, Integer maxResults, String nextPageToken, Set<String> fields) {
		UriBuilder uri = UriBuilder.fromUri(baseUri).path("search/jql").queryParam("jql", jql);
		if (maxResults != null) {
			uri.queryParam("maxResults", maxResults);
		}
		if (nextPageToken != null) {
			uri.queryParam("nextPageToken", nextPageToken);
		}
		if (fields != null) {
			uri.queryParam("fields", String.join(",", fields));
		}
		return getAndParse(uri.build(), new SearchResultJsonParser());
	}
}
