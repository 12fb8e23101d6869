/*
 * Searches Jira for epics whose summary matches a text and returns them sorted by key. doIt builds
 * a JQL search URI from the extension client's base URI, fetches it through getAndParse with an
 * EpicLinkListJsonParser, and blocks on the result with claim. It then sorts the parsed list in
 * place before returning it.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;
import java.util.Comparator;
import java.util.List;

import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.EpicLinkListJsonParser;

public class SearchEpics extends JiraRestClientOperation<Iterable<BasicEntity>> {

	private static final String JIRA_SEARCH_API_ENDPOINT = "/search/jql";
	private static final String JQL_QUERY_PARAM = "issuetype = Epic AND summary~";
	private final ExtendedJiraRestClient extClient;
	private String searchString;
	private final EpicLinkListJsonParser parser;

	public SearchEpics(ExtendedJiraRestClient client, String searchString) {
		super(client);
		this.parser = new EpicLinkListJsonParser();
		this.extClient = client;
		this.searchString = searchString;
	}

	@Override
	public Iterable<BasicEntity> doIt() {
		ExtensionClient extension = extClient.getExtensionClient();
		URI base = extension.getBaseURI();

		// For a searchString of O'Brien the jql parameter becomes issuetype = Epic AND
		// summary~'O\'Brien', and UriBuilder then encodes it for the query string.
		URI epicsURI = UriBuilder.fromUri(base)
			.path(JIRA_SEARCH_API_ENDPOINT)
			.queryParam("jql", JQL_QUERY_PARAM + "'" + escapeJqlString(searchString) + "'")
			.build();
		List<BasicEntity> epics = (List<BasicEntity>) extension.getAndParse(epicsURI, parser).claim();
		sortEpics(epics);
		return epics;
	}

	// Escapes backslashes and single quotes so the value stays inside the quoted JQL string
	private static String escapeJqlString(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Reorders the given list in place by ascending key, so the caller gets back the same list
	 * object.
	 */
	private void sortEpics(List<BasicEntity> epics) {
		epics.sort(Comparator.comparing(BasicEntity::getKey));
	}
}
