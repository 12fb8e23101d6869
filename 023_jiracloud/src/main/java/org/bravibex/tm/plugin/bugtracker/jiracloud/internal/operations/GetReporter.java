/*
 * Reads the authenticated account from the myself resource under the extension client's base URI
 * and returns only its display name, blocking on the REST call.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.internal.json.BasicUserJsonParser;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;

public class GetReporter extends JiraRestClientOperation<String> {

	private static final String MYSELF_URL = "myself";

	private final BasicUserJsonParser userJsonParser = new BasicUserJsonParser();

	public GetReporter(ExtendedJiraRestClient extClient){
		super(extClient);
	}

	@Override
	public String doIt() {
		ExtensionClient extension = client.getExtensionClient();
		URI baseURI = extension.getBaseURI();
		URI myselfUri = UriBuilder.fromUri(baseURI).path(MYSELF_URL).build();
		BasicUser reporter = extension.getAndParse(myselfUri, userJsonParser).claim();
		// A null parse result becomes an empty string rather than null. Otherwise the display name
		// is passed through as the user record holds it.
		return reporter != null ? reporter.getDisplayName() : "";
	}

}
