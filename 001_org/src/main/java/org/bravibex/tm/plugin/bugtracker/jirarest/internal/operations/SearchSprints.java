/*
 * Fetches the sprints offered by the sprint picker under a separately supplied base URI, not the
 * extension client's own base URI. The picker list is parsed from the JSON response and then
 * reduced by tallySprints to the sprints that are returned.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;

import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.SimpleSprint;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.SimpleSprintPickerList;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.SimpleSprintPickerListJsonParser;

public class SearchSprints extends JiraRestClientOperation<Iterable<SimpleSprint>> {

	private static final String SPRINT_PICKER = "sprint/picker";

	private URI greenHopperURI;

	private ExtendedJiraRestClient extClient;

	private SimpleSprintPickerListJsonParser jsonParser = new SimpleSprintPickerListJsonParser();

	public SearchSprints(ExtendedJiraRestClient extClient, URI greenHopperURI) {
		super(extClient);
		this.greenHopperURI = greenHopperURI;
		this.extClient = extClient;
	}

	@Override
	public Iterable<SimpleSprint> doIt() {
		ExtensionClient extension = extClient.getExtensionClient();

		// The query parameter is always sent with an empty value, and nothing from the caller
		// narrows the request.
		URI sprintURI = UriBuilder.fromUri(greenHopperURI)
			.path(SPRINT_PICKER)
			.queryParam("query", "")
			.build();

		// claim() waits for the asynchronous GET to finish, so doIt blocks until the picker list
		// is parsed.
		SimpleSprintPickerList pickerList = extension.getAndParse(sprintURI, jsonParser).claim();

		return pickerList.tallySprints();
	}
}
