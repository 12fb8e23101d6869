/*
 * Lists the sprints of every agile board attached to a project, sorted by name. doIt parses the
 * configured API base URL, and findBoardIds queries the agile board endpoint filtered by project
 * key. fetchAllSprints then creates one sprint request per board id, claims each promise in turn
 * and merges the results. A failure while looking up boards propagates out of claim, while a
 * failing sprint request only drops that board's sprints.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import jiracloud.com.atlassian.jira.rest.client.api.RestClientException;
import jiracloud.io.atlassian.util.concurrent.Promise;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.SimpleBoardIDListJsonParser;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.SimpleSprint;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.SimpleSprintListJsonParser;

public class SearchSprints extends JiraRestClientOperation<Iterable<SimpleSprint>> {
	private static final Logger LOGGER = LoggerFactory.getLogger(SearchSprints.class);

	/**
	 * Kept as text and parsed into a URI on each doIt call; the agile paths are appended to its
	 * string form, so a trailing slash here would give a double slash in the built URIs.
	 */
	private final String jiraCloudApiBaseUrl;
	private final String projectKey;
	private final SimpleBoardIDListJsonParser simpleBoardIDListJsonParser = new SimpleBoardIDListJsonParser();
	private final SimpleSprintListJsonParser simpleSprintListWithoutGreenHopperJsonParser = new SimpleSprintListJsonParser();

	public SearchSprints(ExtendedJiraRestClient extClient, String jiraCloudApiBaseUrl, String projectKey) {
		super(extClient);
		this.jiraCloudApiBaseUrl = jiraCloudApiBaseUrl;
		this.projectKey = projectKey;
	}

	@Override
	public Iterable<SimpleSprint> doIt() {
		final ExtensionClient extension = client.getExtensionClient();
		URI baseURI = null;
		try {
			baseURI = new URI(jiraCloudApiBaseUrl);
		} catch (URISyntaxException e) {
			//If an error occurs here, it is linked to the configuration of the Jira cloudAPI base url
			LOGGER.error("Bad URI syntax for Jira Cloud API '{}'", jiraCloudApiBaseUrl, e);
		}


		//The search sprint api from jira agile does not use JQL, so we must first search for the boardId linked to a projectKey
		List<Long> boardIds = findBoardIds(extension, baseURI);

		//Then we search for all sprint linked to each board id
		return fetchAllSprints(boardIds, extension, baseURI);
	}

	/**
	 * Builds base + /rest/agile/1.0/board?projectKeyOrId=<projectKey> and blocks until the board
	 * ids are parsed. When no board is found the list is empty, so no sprint request is made.
	 */
	private List<Long> findBoardIds(ExtensionClient extension, URI baseUrl) {
		URI boardsUri = UriBuilder
			.fromUri(baseUrl + "/rest/agile/1.0/board")
			.queryParam("projectKeyOrId", projectKey)
			.build();
		return extension.getAndParse(boardsUri, simpleBoardIDListJsonParser).claim();
	}

	private Iterable<SimpleSprint> fetchAllSprints(List<Long> boardIds, ExtensionClient extension, URI baseUrl) {
		// Every board's promise is gathered into this list before the loop below claims them one
		// after another.
		List<Promise<List<SimpleSprint>>> pendingSprints = boardIds.stream()
			.map(boardId -> requestSprintsForBoard(boardId, extension, baseUrl))
			.collect(Collectors.toList());

		List<SimpleSprint> sprints = new ArrayList<>();

		for (Promise<List<SimpleSprint>> pendingSprint : pendingSprints) {
			try {
				sprints.addAll(pendingSprint.claim());
			} catch (RestClientException e) {
				//A failing board is logged and skipped so the other boards' sprints are still returned
				LOGGER.error("Could not retrieve sprints from Jira api", e);
			}
		}
		sortSimpleSprintByName(sprints);
		return sprints;
	}

	/**
	 * For board id 42 the request goes to base + /rest/agile/1.0/board/42/sprint; the promise is
	 * returned unclaimed, so fetchAllSprints decides when to wait on it.
	 */
	private Promise<List<SimpleSprint>> requestSprintsForBoard(Long boardId, ExtensionClient extension, URI btUrl) {
		URI sprintsByBoardUri = UriBuilder
			.fromUri(btUrl + "/rest/agile/1.0/board/" + boardId + "/sprint")
			.build();
		return extension.getAndParse(sprintsByBoardUri, simpleSprintListWithoutGreenHopperJsonParser);
	}

	/**
	 * Sorts in place by ascending name using natural String order, which is case-sensitive.
	 */
	private void sortSimpleSprintByName(List<SimpleSprint> sprints) {
		sprints.sort(Comparator.comparing(SimpleSprint::getName));
	}

}
