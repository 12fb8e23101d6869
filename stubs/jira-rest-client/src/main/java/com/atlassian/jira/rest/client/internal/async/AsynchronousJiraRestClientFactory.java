package com.atlassian.jira.rest.client.internal.async;

import java.net.URI;

import com.atlassian.jira.rest.client.api.AuthenticationHandler;
import com.atlassian.jira.rest.client.api.JiraRestClient;

/**
 * Makes the REST clients of a Jira server, on an HTTP client that authenticates with the handler.
 */
public class AsynchronousJiraRestClientFactory {

	public JiraRestClient create(URI serverUri, AuthenticationHandler authenticationHandler) {
		return new AsynchronousJiraRestClient(serverUri, new AsynchronousHttpClientFactory().createClient(serverUri, authenticationHandler));
	}
}
