/*
 * Searches epics for the epic link picker. It appends epics to the given GreenHopper URI and adds
 * the search text and project key as query parameters, with at most 20 results. It then fetches
 * the reply in one blocking request and parses it with the JR7 parser.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;

import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.JR7EpicLinkPickerList;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.JR7EpicLinkPickerListJsonParser;

/**
 * Client to retrieve the epic link field data.
 * This is built for the Jira 7 API.
 *
 */
public class JR7SearchEpics extends JiraRestClientOperation<Iterable<BasicEntity>>{

	private static final String EPIC_PICKER = "epics";

	private URI greenHopperURI;

	private ExtendedJiraRestClient extClient;

	/**
	 * The empty-string default is always replaced by the constructor argument, as is the one for
	 * searchString below.
	 */
	private String projectKey = "";

	private String searchString = "";

	private JR7EpicLinkPickerListJsonParser parser = new JR7EpicLinkPickerListJsonParser();

	public JR7SearchEpics(ExtendedJiraRestClient client, URI greenHopperURI, String projectKey, String searchString){
		super(client);
		this.greenHopperURI = greenHopperURI;
		this.extClient = client;
		this.projectKey = projectKey;
		this.searchString = searchString;
	}

	@Override
	public Iterable<BasicEntity> doIt() {

		ExtensionClient extension = extClient.getExtensionClient();

		// The request is built on the GreenHopper URI given to the constructor, not on the
		// extension base URI, so the caller decides which root the epics path is appended to.
		// maxResults is fixed at 20 and cannot be set from outside.
		URI epicsURI = UriBuilder.fromUri(greenHopperURI)
				.path(EPIC_PICKER)
				.queryParam("searchQuery", searchString)
				.queryParam("projectKey", projectKey)
				.queryParam("maxResults", 20)
				.build();

		JR7EpicLinkPickerList epics =  extension.getAndParse(epicsURI, parser).claim();

		return epics.tallyEpics();
	}


}
