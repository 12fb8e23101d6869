package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension;

import java.net.URI;

import jiracloud.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClient;
import jiracloud.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;

/**
 * The stock clients of a Jira Cloud site, and the {@link ExtensionClient} for the other resources, on one HTTP
 * client.
 */
public class ExtendedJiraRestClient extends AsynchronousJiraRestClient {

	private final ExtensionClient extensionClient;

	/**
	 * Both clients are given the same server address and the same HTTP client, so whatever is set
	 * on that client applies to both.
	 */
	public ExtendedJiraRestClient(URI serverUri, DisposableHttpClient httpClient) {
		super(serverUri, httpClient);
		this.extensionClient = new ExtensionClient(serverUri, httpClient);
	}

	public ExtensionClient getExtensionClient() {
		return extensionClient;
	}
}
