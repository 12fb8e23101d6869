package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension;

import java.net.URI;

import jiracloud.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import jiracloud.com.atlassian.jira.rest.client.internal.async.AsynchronousHttpClientFactory;

/**
 * Makes the client of a Jira Cloud site (or of its API gateway), on the authentication handler's credentials.
 */
public class CustomJiraClientFactory {

	public ExtendedJiraRestClient create(URI serverUri, AuthenticationHandler authenticationHandler) {
		return new ExtendedJiraRestClient(serverUri,
			new AsynchronousHttpClientFactory().createClient(serverUri, authenticationHandler));
	}
}
