/*
 * Extends the Jira REST client so that one object also offers a board client and raw GET-and-parse
 * calls against the core, agile and software REST roots. The constructor builds both helpers on
 * the same server URI and DisposableHttpClient that the base client receives, so every request
 * goes through one HTTP client and its authentication. Apart from the board getter, each public
 * method only forwards to RawJiraClient.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.net.URI;
import java.util.List;
import java.util.Map;

import zalmetec.com.atlassian.jira.rest.client.internal.async.AsynchronousJiraRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.DisposableHttpClient;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParser;
import zalmetec.io.atlassian.util.concurrent.Promise;

/**
 * ExtendedAsynchronousJiraRestClient adds a board client and raw JIRA / JIRA-SOFTWARE API access to the {@link AsynchronousJiraRestClient}
 */
public class ExtendedAsynchronousJiraRestClient extends AsynchronousJiraRestClient {

	/**
	 * Board client built on the same HTTP client as the base class, handed out as-is by
	 * getBoardRestClient.
	 */
	private final AsynchronousPluginRestClient boardRestClient;

	/**
	 * Performs the raw requests; every forwarding method below delegates to it.
	 */
	private final RawJiraClient rawJiraClient;



	public ExtendedAsynchronousJiraRestClient(URI serverUri,
												  DisposableHttpClient httpClient) {
		super(serverUri, httpClient);
		// Both helpers must get the same httpClient passed to super so they reuse its
		// authentication instead of opening their own connection setup.
		boardRestClient = new AsynchronousPluginRestClient(serverUri, httpClient);
		rawJiraClient = new RawJiraClient(serverUri, httpClient);
	}

	public AsynchronousPluginRestClient getBoardRestClient() {
		return boardRestClient;
	}

    /**
     * The path is appended to the software root, so it should start with a slash.
     */
    public <T> Promise<T> getAndParseJiraSoftwareEnhanced(String path, final JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraSoftwareEnhanced(path, parser);
	}

	public <T> Promise<T> getAndParseJiraSoftwareEnhanced(final String path, final Map<String, String> parameters, final JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraSoftwareEnhanced(path, parameters, parser);
	}

	public <T> Promise<T> getAndParseJiraSoftware(final String path, final Map<String, String> parameters, final JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraSoftware(path, parameters, parser);
	}

	public <T> Promise<T> getAndParseJiraBiz(String path, final JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraBiz(path, parser);
	}

	public <T> Promise<T> getAndParseJiraBiz(String path, final Map<String, String> parameters, final JsonParser<?, T> parser) {
		return rawJiraClient.getAndParseJiraBiz(path, parameters, parser);
	}

	public Promise<Void> getMyself() {
		return rawJiraClient.getMyself();
	}

	public Promise<List<String>> getCloudEpicNames() {
		return rawJiraClient.getCloudEpicNames();
	}
}
