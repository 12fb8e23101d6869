/*
 * Builds the extended Jira client: it creates an authenticated asynchronous HTTP client for the
 * server URI and wraps it.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.net.URI;

import zalmetec.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import zalmetec.com.atlassian.jira.rest.client.api.JiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousHttpClientFactory;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClientFactory;
import zalmetec.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtendedJiraClientFactory extends AsynchronousJiraRestClientFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExtendedJiraClientFactory.class);

	@Override
	public JiraRestClient create(URI serverUri, AuthenticationHandler authenticationHandler) {
		LOGGER.debug("creating a new client with URI '{}'", serverUri);
		// The HTTP client carries the authentication handler, so every helper client sharing it
		// sends authenticated requests. Callers get a JiraRestClient and must cast to
		// ExtendedAsynchronousJiraRestClient to reach the board client.
		DisposableHttpClient httpClient = new AsynchronousHttpClientFactory().createClient(serverUri, authenticationHandler);
		ExtendedAsynchronousJiraRestClient client = new ExtendedAsynchronousJiraRestClient(serverUri, httpClient);
		LOGGER.trace("done creating client");
		return client;
	}

}
