/*
 * Finds a project's key from its exact display name by paging through the project search resource.
 * Each page is requested with the name as the query, and ProjectPageParser reduces it to the first
 * exact name match plus the paging totals. doIt moves startAt forward by the page size until a
 * match appears or total is reached. A request or parse failure, or a search that ends without a
 * match, raises JiraProjectNotFound.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;
import java.util.Optional;

import jiracloud.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jiracloud.jakarta.ws.rs.core.UriBuilder;
import jiracloud.org.codehaus.jettison.json.JSONArray;
import jiracloud.org.codehaus.jettison.json.JSONException;
import jiracloud.org.codehaus.jettison.json.JSONObject;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.exceptions.JiraProjectNotFound;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;

public class GetProjectKeyByName extends JiraRestClientOperation<String> {

	private static final String PROJECT_SEARCH_PATH = "project/search";

	private static final String QUERY_QUERY = "query";
	private static final String QUERY_START_AT = "startAt";
	private static final String QUERY_MAX_RESULTS = "maxResults";
	private static final String QUERY_FIELDS = "fields";
	private static final String FIELD_NAME = "name";

	private static final int MAX_RESULTS = 50;

	private static final String JSON_TOTAL = "total";
	private static final String JSON_MAX_RESULTS = "maxResults";
	private static final String JSON_VALUES = "values";
	private static final String JSON_PROJECT_NAME = "name";
	private static final String JSON_PROJECT_KEY = "key";

	private final String projectName;

	/**
	 * Holds one page's outcome: the matching key if this page had one, plus the total and page
	 * size from the server, which drive the loop in doIt.
	 */
	private record ProjectPageResult(Optional<String> key, int total, int maxResults) {
	}

	/**
	 * Binds the wanted name into a parser for one search page. Any JSON error, such as a missing
	 * total or values field, is rethrown as JiraProjectNotFound.
	 */
	private record ProjectPageParser(String projectName) implements JsonObjectParser<ProjectPageResult> {

		@Override
		public ProjectPageResult parse(JSONObject json) {
			try {
				int total = json.getInt(JSON_TOTAL);
				int maxResults = json.getInt(JSON_MAX_RESULTS);
				JSONArray projects = json.getJSONArray(JSON_VALUES);

				Optional<String> key = findProjectKey(projects);
				return new ProjectPageResult(key, total, maxResults);
			} catch (Exception e) {
				throw new JiraProjectNotFound("Failed to parse Jira project search response.");
			}
		}

		private Optional<String> findProjectKey(JSONArray projects) throws JSONException {
			for (int i = 0; i < projects.length(); i++) {
				JSONObject project = projects.getJSONObject(i);
				// The search query is not relied on for exactness: only an exact, case-sensitive
				// equals match counts, and the first such project on the page wins.
				if (projectName.equals(project.getString(JSON_PROJECT_NAME))) {
					return Optional.of(project.getString(JSON_PROJECT_KEY));
				}
			}
			return Optional.empty();
		}

	}

	public GetProjectKeyByName(ExtendedJiraRestClient client, String projectName) {
		super(client);
		this.projectName = projectName;
	}

	@Override
	public String doIt() {
		ExtensionClient extension = client.getExtensionClient();
		URI baseUri = extension.getBaseURI();

		int startAt = 0;
		ProjectPageResult page;
		do {
			page = fetchPage(extension, baseUri, startAt);
			Optional<String> key = page.key();
			if (key.isPresent()) {
				return key.get();
			}
			// The offset moves by the server's reported page size. For example, with total 120 and
			// maxResults 50, the pages start at 0, 50 and 100, and the loop stops when startAt
			// reaches 150.
			startAt += page.maxResults();
		} while (startAt < page.total());

		throw new JiraProjectNotFound(projectName);
	}

	private ProjectPageResult fetchPage(ExtensionClient extension, URI baseUri, int startAt) {
		try {
			URI uri = UriBuilder.fromUri(baseUri)
				.path(PROJECT_SEARCH_PATH)
				.queryParam(QUERY_QUERY, projectName)
				.queryParam(QUERY_START_AT, startAt)
				.queryParam(QUERY_MAX_RESULTS, MAX_RESULTS)
				.queryParam(QUERY_FIELDS, FIELD_NAME)
				.build();
			// A new parser is built per page because it carries the name it must match.
			return extension.getAndParse(uri, new ProjectPageParser(projectName)).claim();
		} catch (Exception e) {
			throw new JiraProjectNotFound("Failed to retrieve Jira project.");
		}
	}

}
