/*
 * Finds the user name of the current session. It appends session to the extension's session base
 * URI, fetches that resource in one blocking request, and parses the reply with SessionJsonParser.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;

import jirarest.com.atlassian.jira.rest.client.api.domain.Session;
import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.SessionJsonParser;

public class GetReporter extends JiraRestClientOperation<String>{

	private static final String SESSION_URL = "session";

	private SessionJsonParser parser = new SessionJsonParser();

	public GetReporter(ExtendedJiraRestClient extClient){
		super(extClient);
	}

	@Override
	public String doIt(){
		ExtensionClient extension = client.getExtensionClient();
		// The session endpoint is resolved against getSessionBaseURI, not the getBaseURI used by
		// the other extension requests here.
		URI baseURI = extension.getSessionBaseURI();

		URI infoUri = UriBuilder.fromUri(baseURI).path(SESSION_URL).build();

		Session session = extension.getAndParse(infoUri, parser).claim();

		// no session: empty user name
		String userName = (session != null) ? session.getUsername() : "";

		return userName;
	}

}
