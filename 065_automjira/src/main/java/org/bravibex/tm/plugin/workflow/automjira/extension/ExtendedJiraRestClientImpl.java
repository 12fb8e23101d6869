/*
 * A Jira REST client that keeps all the standard sub-clients and adds an extension client built on
 * the same HTTP client. The nested extension client roots its URIs at the REST API path under the
 * server URI and passes that root to the project search client. It also exposes get-and-parse
 * helpers publicly, so callers holding the client can send their own requests and parse the JSON
 * replies.
 */
package org.bravibex.tm.plugin.workflow.automjira.extension;

import java.net.URI;

import org.bravibex.tm.plugin.workflow.automjira.client.ExtendedRestProjectClient;

import workflowautomjira.com.atlassian.httpclient.api.HttpClient;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.AbstractAsynchronousRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClient;
import workflowautomjira.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonArrayParser;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import workflowautomjira.io.atlassian.util.concurrent.Promise;
import workflowautomjira.javax.ws.rs.core.UriBuilder;

public class ExtendedJiraRestClientImpl extends AsynchronousJiraRestClient implements ExtendedJiraRestClient {
	/**
	 * Created once in the constructor and returned unchanged by getExtensionClient.
	 */
	protected ExtensionClient extensionClient;

	/**
	 * @param serverUri      the URI of the server to connect to
	 */
	public ExtendedJiraRestClientImpl(final URI serverUri, final DisposableHttpClient httpClient) {
		super(serverUri, httpClient);
		// Receives the same HTTP client as the superclass, so extension requests use the same
		// connection pool and authentication handler.
		this.extensionClient = new AsynchronousExtensionClient(serverUri, httpClient);
	}

	@Override
	public ExtensionClient getExtensionClient() {
		return extensionClient;
	}

	private static class AsynchronousExtensionClient extends AbstractAsynchronousRestClient implements ExtensionClient {
		private final URI baseUri;
		private final ExtendedRestProjectClient projectClient;

		public AsynchronousExtensionClient(final URI baseUri, final HttpClient client) {
			super(client);
			// UriBuilder.path appends, so a server URI ending in /jira becomes
			// /jira/rest/api/latest, and the project client then adds /project/search to that.
			this.baseUri = UriBuilder.fromUri(baseUri).path("/rest/api/latest").build();
			this.projectClient = new ExtendedRestProjectClient(this.baseUri, client);
		}

		@Override
		public URI getBaseURI() {
			return baseUri;
		}

		@Override
		public <T> Promise<T> getAndParse(final URI uri, final JsonObjectParser<T> parser) {
			// Only forwards to the inherited helper; it is declared public because interface
			// methods must be implemented as public.
			return super.getAndParse(uri, parser);
		}

		@Override
		public <T> Promise<T> getAndParse(final URI uri, final JsonArrayParser<T> parser) {
			return super.getAndParse(uri, parser);
		}

		@Override
		public ExtendedRestProjectClient getExtendedProjectClient() {
			return projectClient;
		}
	}
}
