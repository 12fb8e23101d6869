package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;

import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.BasicEntity;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.JR6EpicLinkPickerList;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.JR6EpicLinkPickerListJsonParser;

/**
 * Client to retrieve the epic link field data.
 * This is built for the Jira 6 API. This retrieves the same data as JR7SearchEpics, but the model used to parse the
 * JSON response is different. (See JR6EpicLinkPickerList and JR7EpicLinkPickerList)
 *
 */
public class JR6SearchEpics extends JiraRestClientOperation<Iterable<BasicEntity>>{

	private static final String EPIC_PICKER = "epics";

	/**
	 * Root of the epic picker resource. The epics path is appended to it.
	 */
	private URI greenHopperURI;

	private ExtendedJiraRestClient extClient;

	/**
	 * Both defaults are overwritten by the constructor, so a null argument stays null here and
	 * does not become empty.
	 */
	private String projectKey = "";

	private String searchString = "";

	private JR6EpicLinkPickerListJsonParser parser = new JR6EpicLinkPickerListJsonParser();

	public JR6SearchEpics(ExtendedJiraRestClient client, URI greenHopperURI, String projectKey, String searchString){
		super(client);
		this.greenHopperURI = greenHopperURI;
		this.extClient = client;
		this.projectKey = projectKey;
		this.searchString = searchString;
	}

	@Override
	public Iterable<BasicEntity> doIt() {

		ExtensionClient extension = extClient.getExtensionClient();

		// At most 20 epics are requested. searchString and projectKey are sent exactly as given.
		URI epicsURI = UriBuilder.fromUri(greenHopperURI)
				.path(EPIC_PICKER)
				.queryParam("searchQuery", searchString)
				.queryParam("projectKey", projectKey)
				.queryParam("maxResults", 20)
				.build();

		JR6EpicLinkPickerList epics =  extension.getAndParse(epicsURI, parser).claim();

		// Only the epic names are returned, in the form JR6EpicLinkPickerList exposes them.
		return epics.getEpicNames();
	}



}
