/*
 * Sends GET requests to a Jira server and parses the JSON replies, returning each result as a
 * Promise. Each relative path goes after one of two API bases, the core REST API or the agile API,
 * appended to the server URI, and query parameters can be added. Sending and parsing are delegated
 * to the inherited asynchronous client.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.net.URI;
import java.util.Map;

import zalmetec.com.atlassian.httpclient.api.HttpClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AbstractAsynchronousRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParser;
import zalmetec.com.sun.ws.rs.core.UriBuilder;
import zalmetec.io.atlassian.util.concurrent.Promise;

public class RawJiraClient extends AbstractAsynchronousRestClient {

	/**
	 * UriBuilder.path appends these bases after any path already present in serverUri rather than
	 * replacing it.
	 */
	private static final String JIRA_BIZ_API = "/rest/api/latest";
	private static final String JIRA_SOFTWARE_API = "/rest/agile/1.0";
	
	private URI serverUri;
	
	
	public RawJiraClient(URI serverUri, HttpClient client) {
		super(client);
		this.serverUri=serverUri;
	}

	public <T> Promise<T> getAndParseJiraBiz(String path, JsonParser<?, T> parser){
		URI uri = UriBuilder.fromUri(serverUri).path(JIRA_BIZ_API + path).build();
		return super.getAndParse(uri, parser);
	}
	
	public <T> Promise<T> getAndParseJiraBiz(String path, Map<String, String> parameters, JsonParser<?, T> parser){
		UriBuilder builder = UriBuilder.fromUri(serverUri).path(JIRA_BIZ_API + path);
		// Each map entry becomes one query parameter, so an empty map yields the same URI as the
		// overload without parameters.
		parameters.forEach( (param, value) -> builder.queryParam(param, value));
		
		return super.getAndParse(builder.build(), parser);
	}
	
	public <T> Promise<T> getAndParseJiraSoftware(String path, JsonParser<?, T> parser){
		URI uri = UriBuilder.fromUri(serverUri).path(JIRA_SOFTWARE_API + path).build();
		return super.getAndParse(uri, parser);
	}
	
	public <T> Promise<T> getAndParseJiraSoftware(String path, Map<String, String> parameters, JsonParser<?, T> parser){
		UriBuilder builder = UriBuilder.fromUri(serverUri).path(JIRA_SOFTWARE_API + path);
		parameters.forEach( (param, value) -> builder.queryParam(param, value));
		
		return super.getAndParse(builder.build(), parser);
	}
	
	
}
