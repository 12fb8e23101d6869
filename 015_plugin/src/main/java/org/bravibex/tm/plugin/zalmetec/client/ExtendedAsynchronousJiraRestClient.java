/*
 * Extends the standard asynchronous Jira client with a board client and a raw client, both built
 * from the same server URI and HTTP client. The getAndParse methods pass straight to the raw
 * client.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.net.URI;
import java.util.Map;

import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParser;
import zalmetec.io.atlassian.util.concurrent.Promise;

/**
 * In addition to the Jira REST client features, this class gives access to a board rest client
 */
public class ExtendedAsynchronousJiraRestClient extends AsynchronousJiraRestClient {

	private final AsynchronousPluginRestClient boardRestClient;

	private final RawJiraClient rawJiraClient;


	/**
	 * One HTTP client instance is shared by the parent client and both helper clients.
	 */
	public ExtendedAsynchronousJiraRestClient(URI serverUri, DisposableHttpClient httpClient) {
		super(serverUri, httpClient);
		this.boardRestClient = new AsynchronousPluginRestClient(serverUri, httpClient);
		this.rawJiraClient = new RawJiraClient(serverUri, httpClient);
	}


	public AsynchronousPluginRestClient getBoardRestClient() {
		return boardRestClient;
	}

	/**
	 * Returns the raw client's promise unclaimed. The caller decides when to block on it.
	 */
	public <T> Promise<T> getAndParseJiraSoftware(String path, JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraSoftware(path, parser);
	}

	public <T> Promise<T> getAndParseJiraSoftware(String path, Map<String, String> parameters, JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraSoftware(path, parameters, parser);
	}

	public <T> Promise<T> getAndParseJiraBiz(String path, JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraBiz(path, parser);
	}

	public <T> Promise<T> getAndParseJiraBiz(String path, Map<String, String> parameters, JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraBiz(path, parameters, parser);
	}

}
