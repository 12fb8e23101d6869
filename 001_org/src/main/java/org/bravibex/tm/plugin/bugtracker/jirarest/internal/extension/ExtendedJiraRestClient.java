package org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension;

import java.net.URI;

import jirarest.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClient;
import jirarest.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;

/**
 * The stock clients of a Jira server, and the {@link ExtensionClient} for the other resources, on one HTTP client.
 */
public class ExtendedJiraRestClient extends AsynchronousJiraRestClient {

	private final ExtensionClient extensionClient;

	public ExtendedJiraRestClient(URI serverUri, DisposableHttpClient httpClient) {
		super(serverUri, httpClient);
		// Built on the same server URI and HTTP client as the stock clients, so its calls reach
		// the same server with the same login.
		this.extensionClient = new ExtensionClient(serverUri, httpClient);
	}

	public ExtensionClient getExtensionClient() {
		return extensionClient;
	}
}
