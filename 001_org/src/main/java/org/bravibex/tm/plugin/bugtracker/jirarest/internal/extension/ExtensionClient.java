package org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension;

import java.net.URI;

import jirarest.com.atlassian.httpclient.api.HttpClient;
import jirarest.com.atlassian.jira.rest.client.internal.async.AbstractAsynchronousRestClient;
import jirarest.com.atlassian.jira.rest.client.internal.json.JsonParser;
import jirarest.io.atlassian.util.concurrent.Promise;
import jirarest.jakarta.ws.rs.core.UriBuilder;

/**
 * Reads the resources that the stock clients don't: any URI of the server, with a parser of the caller's, on the
 * same HTTP client as the stock clients.
 */
public class ExtensionClient extends AbstractAsynchronousRestClient {

	private final URI baseUri;

	private final URI sessionBaseUri;

	public ExtensionClient(URI serverUri, HttpClient client) {
		super(client);
		this.baseUri = UriBuilder.fromUri(serverUri).path("/rest/api/latest").build();
		this.sessionBaseUri = UriBuilder.fromUri(serverUri).path("/rest/auth/1").build();
	}

	/**
	 * @return the root of the REST API, {@code <server>/rest/api/latest}
	 */
	public URI getBaseURI() {
		return baseUri;
	}

	/**
	 * @return the root of the authentication API, {@code <server>/rest/auth/1}
	 */
	public URI getSessionBaseURI() {
		return sessionBaseUri;
	}

	@Override
	public <T> Promise<T> getAndParse(URI uri, JsonParser<?, T> parser) {
		return super.getAndParse(uri, parser);
	}
}
