/*
 * Replaces the library's default Jira client factory so that every client it creates is the
 * extended implementation. The HTTP client is still built by the library's own asynchronous
 * factory with the given authentication handler, and that one HTTP client backs both the standard
 * and the extension REST calls.
 */
package org.bravibex.tm.plugin.workflow.automjira.extension;

import java.net.URI;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

import workflowautomjira.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.AsynchronousHttpClientFactory;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClientFactory;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;

public class CustomJiraClientFactory extends AsynchronousJiraRestClientFactory {
	private static final Logger LOGGER = LoggerFactory.getLogger(CustomJiraClientFactory.class);

	@Override
	public ExtendedJiraRestClient create(final URI serverUri, final AuthenticationHandler authenticationHandler) {
		LOGGER.debug("creating a new client with URI '{}'", serverUri);
		DisposableHttpClient httpClient = new AsynchronousHttpClientFactory().createClient(serverUri,
				authenticationHandler);
		// Passes the same HTTP client on, so the extended client and its extension client share
		// connections and authentication.
		ExtendedJiraRestClient client = new ExtendedJiraRestClientImpl(serverUri, httpClient);
		LOGGER.trace("done creating client");
		return client;
	}

}
