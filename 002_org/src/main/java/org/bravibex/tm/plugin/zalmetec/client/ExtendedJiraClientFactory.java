/*
 * Replaces the standard asynchronous factory so that create returns an
 * ExtendedAsynchronousJiraRestClient. The declared return type stays JiraRestClient, so callers
 * need a cast to reach the board client or the raw calls.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.net.URI;

import zalmetec.com.atlassian.jira.rest.client.api.AuthenticationHandler;
import zalmetec.com.atlassian.jira.rest.client.api.JiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousHttpClientFactory;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClientFactory;
import zalmetec.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

public class ExtendedJiraClientFactory extends AsynchronousJiraRestClientFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(ExtendedJiraClientFactory.class);

    @Override
    public JiraRestClient create(final URI serverUri, final AuthenticationHandler authenticationHandler) {
        LOGGER.debug("creating a new client with URI '{}'", serverUri);
        // One HTTP client carries the authentication handler; the extended client shares it with
        // its board and raw helpers.
        DisposableHttpClient httpClient = new AsynchronousHttpClientFactory().createClient(serverUri, authenticationHandler);
        ExtendedAsynchronousJiraRestClient client = new ExtendedAsynchronousJiraRestClient(serverUri, httpClient);
        LOGGER.trace("done creating client");
        return client;
    }
}
