package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension;

import java.net.URI;

import jiracloud.com.atlassian.httpclient.api.HttpClient;
import jiracloud.com.atlassian.jira.rest.client.internal.async.AbstractAsynchronousRestClient;
import jiracloud.com.atlassian.jira.rest.client.internal.json.JsonParser;
import jiracloud.io.atlassian.util.concurrent.Promise;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

/**
 * Reads the resources that the stock clients don't: any URI of the site, with a parser of the caller's, on the same
 * HTTP client as the stock clients.
 */
public class ExtensionClient extends AbstractAsynchronousRestClient {

	private final URI baseUri;

	public ExtensionClient(URI serverUri, HttpClient client) {
		super(client);
		this.baseUri = UriBuilder.fromUri(serverUri).path("/rest/api/3").build();
	}

	/**
	 * @return the root of Jira Cloud's REST API, {@code <site>/rest/api/3}
	 */
	public URI getBaseURI() {
		return baseUri;
	}

	@Override
	public <T> Promise<T> getAndParse(URI uri, JsonParser<?, T> parser) {
		return super.getAndParse(uri, parser);
	}
}
