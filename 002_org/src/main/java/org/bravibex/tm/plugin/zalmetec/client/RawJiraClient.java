/*
 * Issues GET requests against a Jira server and parses the JSON replies, building each URI from
 * the server URI, one of three fixed REST roots (core, agile and software) and a caller-supplied
 * path. Overloads with a map turn each entry into a query parameter. getMyself and
 * getCloudEpicNames are fixed calls to the core root. All methods return Promises from the
 * inherited getAndParse, so results arrive asynchronously and each parse runs with the supplied
 * parser.
 */
package org.bravibex.tm.plugin.zalmetec.client;

import java.net.URI;
import java.util.List;
import java.util.Map;

import zalmetec.com.atlassian.httpclient.api.HttpClient;
import zalmetec.com.atlassian.jira.rest.client.internal.async.AbstractAsynchronousRestClient;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonParser;
import zalmetec.io.atlassian.util.concurrent.Promise;
import zalmetec.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.zalmetec.jsonext.CloudEpicNamesParser;

public class RawJiraClient extends AbstractAsynchronousRestClient {

    /**
     * Roots that the callers' paths are appended to.
     */
    private static final String JIRA_BIZ_API = "/rest/api/latest";
    private static final String JIRA_SOFTWARE_API = "/rest/agile/1.0";
    private static final String JIRA_SOFTWARE_ENHANCED_API = "/rest/software/1.0";
    private static final String ISSUE_TYPE_ENDPOINT = "/issuetype";
    private static final String MYSELF_ENDPOINT = "/myself";

    /**
     * Base for every request URI; any path it already has is kept and the root plus path appended
     * after it.
     */
    private URI serverUri;

    public RawJiraClient(final URI serverUri, final HttpClient client) {
        super(client);
        this.serverUri = serverUri;
    }

    public <T> Promise<T> getAndParseJiraBiz(String path, final JsonParser<?, T> parser) {
        // E.g. a path of "/search" yields the server URI followed by "/rest/api/latest/search";
        // the path should start with a slash.
        final URI uri = UriBuilder.fromUri(serverUri).path(JIRA_BIZ_API + path).build();
        return super.getAndParse(uri, parser);
    }

    public <T> Promise<T> getAndParseJiraBiz(String path, final Map<String, String> parameters, final JsonParser<?, T> parser) {
        final UriBuilder builder = UriBuilder.fromUri(serverUri).path(JIRA_BIZ_API + path);
        // Every entry is added as a query parameter, so an empty map gives a URI without a query
        // string, and a null map throws NullPointerException here.
        parameters.forEach((key, value) -> {
            builder.queryParam(key, value);
        });
        return super.getAndParse(builder.build(), parser);
    }

    public <T> Promise<T> getAndParseJiraSoftwareEnhanced(String path, final JsonParser<?, T> parser) {
        final URI uri = UriBuilder.fromUri(serverUri).path(JIRA_SOFTWARE_ENHANCED_API + path).build();
        return super.getAndParse(uri, parser);
    }

	public <T> Promise<T> getAndParseJiraSoftwareEnhanced(final String path, final Map<String, String> parameters, final JsonParser<?, T> parser) {
		final UriBuilder builder = UriBuilder.fromUri(serverUri).path(JIRA_SOFTWARE_ENHANCED_API + path);
		parameters.forEach((key, value) -> {
			builder.queryParam(key, value);
		});
		return super.getAndParse(builder.build(), parser);
	}

	public <T> Promise<T> getAndParseJiraSoftware(final String path, final Map<String, String> parameters, final JsonParser<?, T> parser) {
  		final UriBuilder builder = UriBuilder.fromUri(serverUri).path(JIRA_SOFTWARE_API + path);
		parameters.forEach((key, value) -> {
			builder.queryParam(key, value);
		});
		return super.getAndParse(builder.build(), parser);
	}

	public Promise<Void> getMyself() {
        URI uri = UriBuilder.fromUri(this.serverUri).path(JIRA_BIZ_API + MYSELF_ENDPOINT).build();
        // The parser ignores the body and yields null, so the Promise only tells whether the call
        // to the myself endpoint succeeded, for example to check credentials.
        return super.getAndParse(uri, (JsonObjectParser<Void>) object -> null);
    }

    /**
     * Fetches the issue type list from the core root and reduces it to a list of strings with
     * CloudEpicNamesParser.
     */
    public Promise<List<String>> getCloudEpicNames() {
        URI uri = UriBuilder.fromUri(this.serverUri).path(JIRA_BIZ_API + ISSUE_TYPE_ENDPOINT).build();
        return super.getAndParse(uri, new CloudEpicNamesParser());
    }
}
