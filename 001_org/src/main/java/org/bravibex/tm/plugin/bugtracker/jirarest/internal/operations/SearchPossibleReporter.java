/*
 * Looks up users on the Jira server whose name matches a given prefix, as candidate reporters.
 * doIt builds the search URI from the extension client's base URI, reads the JSON array response
 * into BasicUser objects, and waits for the result before returning.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jirarest.com.atlassian.jira.rest.client.internal.json.BasicUserJsonParser;
import jirarest.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;

public class SearchPossibleReporter extends JiraRestClientOperation<Iterable<BasicUser>> {

	private static final String REPORTER_SEARCH = "user/search";

	private final BasicUserJsonParser userJsonParser = new BasicUserJsonParser();
	/**
	 * The array parser wraps the single-user parser, so each element of the JSON array becomes one
	 * BasicUser.
	 */
	private final GenericJsonArrayParser<BasicUser> userArrayJsonParser = GenericJsonArrayParser.create(userJsonParser);

	private ExtendedJiraRestClient extClient;

	private String namePrefix;

	public SearchPossibleReporter(ExtendedJiraRestClient extClient, String namePrefix) {
		super(extClient);
		this.extClient = extClient;
		this.namePrefix = namePrefix;
	}

	@Override
	public Iterable<BasicUser> doIt() {
		ExtensionClient extension = extClient.getExtensionClient();
		URI baseURI = extension.getBaseURI();
		
		// The prefix is sent as the username query parameter on the base URI extended with
		// user/search.
		URI searchUri = UriBuilder.fromUri(baseURI)
				.path(REPORTER_SEARCH)
				.queryParam("username", namePrefix)
				.build();

		return extension.getAndParse(searchUri, userArrayJsonParser).claim();
	}


}
