package com.atlassian.jira.rest.client.internal.async;

import java.io.IOException;
import java.net.URI;

import jakarta.ws.rs.core.UriBuilder;

import com.atlassian.jira.rest.client.api.IssueRestClient;
import com.atlassian.jira.rest.client.api.JiraRestClient;
import com.atlassian.jira.rest.client.api.MetadataRestClient;
import com.atlassian.jira.rest.client.api.ProjectRestClient;
import com.atlassian.jira.rest.client.api.SearchRestClient;

/**
 * The REST clients of a Jira server, under its {@code /rest/api/latest}, on one HTTP client.
 */
public class AsynchronousJiraRestClient implements JiraRestClient {

	private final DisposableHttpClient httpClient;

	private final IssueRestClient issueClient;

	private final ProjectRestClient projectClient;

	private final SearchRestClient searchClient;

	private final MetadataRestClient metadataClient;

	public AsynchronousJiraRestClient(URI serverUri, DisposableHttpClient httpClient) {
		this.httpClient = httpClient;
		URI baseUri = UriBuilder.fromUri(serverUri).path("/rest/api/latest").build();
		issueClient = new AsynchronousIssueRestClient(baseUri, httpClient);
		projectClient = new AsynchronousProjectRestClient(baseUri, httpClient);
		searchClient = new AsynchronousSearchRestClient(baseUri, httpClient);
		metadataClient = new AsynchronousMetadataRestClient(baseUri, httpClient);
	}

	@Override
	public IssueRestClient getIssueClient() {
		return issueClient;
	}

	@Override
	public ProjectRestClient getProjectClient() {
		return projectClient;
	}

	@Override
	public SearchRestClient getSearchClient() {
		return searchClient;
	}

	@Override
	public MetadataRestClient getMetadataClient() {
		return metadataClient;
	}

	@Override
	public void close() throws IOException {
		try {
			httpClient.destroy();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
