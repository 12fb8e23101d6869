package com.atlassian.jira.rest.client.api;

import java.io.Closeable;

/**
 * The clients of one Jira server's REST API, on one HTTP client; closing it closes that HTTP client.
 */
public interface JiraRestClient extends Closeable {

	IssueRestClient getIssueClient();

	ProjectRestClient getProjectClient();

	SearchRestClient getSearchClient();

	MetadataRestClient getMetadataClient();
}
