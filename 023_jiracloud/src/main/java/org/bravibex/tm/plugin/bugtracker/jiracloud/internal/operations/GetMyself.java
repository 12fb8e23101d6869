/*
 * Reads the account the client is authenticated as. It calls the myself resource under the
 * extension client's base URI and parses the JSON into a basic user, blocking until the reply
 * arrives.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.internal.json.BasicUserJsonParser;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;

public class GetMyself extends JiraRestClientOperation<BasicUser> {

	private static final String MYSELF_URL = "myself";

	private BasicUserJsonParser parser = new BasicUserJsonParser();

	public GetMyself(ExtendedJiraRestClient extClient){
		super(extClient);
	}


	@Override
	public BasicUser doIt() {
		ExtensionClient extension = client.getExtensionClient();
		URI baseURI = extension.getBaseURI();
		// The path is appended to the base URI, so a base ending in /rest/api/2 gives a request to
		// /rest/api/2/myself.
		URI infoUri = UriBuilder.fromUri(baseURI).path(MYSELF_URL).build();
		return  extension.getAndParse(infoUri, parser).claim();

	}

}
