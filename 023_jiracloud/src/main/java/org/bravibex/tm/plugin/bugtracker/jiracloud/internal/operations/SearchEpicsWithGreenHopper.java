/*
 * Asks a GreenHopper epics endpoint for epics of one project that match a search text. doIt
 * appends the epics path to the supplied GreenHopper URI and adds the search text, the project key
 * and a cap of 20 results as query parameters. It then waits for the parsed picker list with claim
 * and returns whatever that list's tallyEpics method yields.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;

import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.EpicLinkPickerListJsonWithGreenHopperParser;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.EpicLinkWithGreenHopperPickerList;

public class SearchEpicsWithGreenHopper extends JiraRestClientOperation<Iterable<BasicEntity>> {

	private static final String EPIC_PICKER = "epics";
	private URI greenHopperURI;
	private ExtendedJiraRestClient extClient;
	/**
	 * These empty defaults are always overwritten by the constructor arguments.
	 */
	private String projectKey = "";
	private String searchString = "";
	private EpicLinkPickerListJsonWithGreenHopperParser parser;

	public SearchEpicsWithGreenHopper(ExtendedJiraRestClient client, URI greenHopperURI, String projectKey, String searchString) {
		super(client);
		this.parser = new EpicLinkPickerListJsonWithGreenHopperParser();
		this.greenHopperURI = greenHopperURI;
		this.extClient = client;
		this.projectKey = projectKey;
		this.searchString = searchString;
	}

	@Override
	public Iterable<BasicEntity> doIt() {
		ExtensionClient extension = extClient.getExtensionClient();
		URI epicsURI = UriBuilder.fromUri(greenHopperURI)
			.path(EPIC_PICKER)
			.queryParam("searchQuery", searchString)
			.queryParam("projectKey", projectKey)
			.queryParam("maxResults", 20)
			.build();
		// claim blocks until the response is parsed, so doIt returns synchronously even though
		// getAndParse hands back a promise.
		EpicLinkWithGreenHopperPickerList epics = extension.getAndParse(epicsURI, parser).claim();
		return epics.tallyEpics();
	}
}
