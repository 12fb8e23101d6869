/*
 * Queries the serverInfo resource under the extension client's base URI and parses the reply into
 * ServerInfo, blocking until it arrives.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;

import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.ServerInfo;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json.ServerInfoParser;

public class GetServerInfo extends JiraRestClientOperation<ServerInfo> {

	private static final String SERVER_INFO_URL = "serverInfo";

	private final ServerInfoParser parser = new ServerInfoParser();

	/**
	 * Keeps its own reference to the constructor's client. doIt reads the extension client through
	 * this field, which holds the same object as the inherited client field.
	 */
	private final ExtendedJiraRestClient extendedJiraRestClient;

	public GetServerInfo(ExtendedJiraRestClient extendedJiraRestClient) {
		super(extendedJiraRestClient);
		this.extendedJiraRestClient = extendedJiraRestClient;
	}

	@Override
	public ServerInfo doIt() {
		ExtensionClient extension = extendedJiraRestClient.getExtensionClient();
		URI baseURI = extension.getBaseURI();
		URI infoUri = UriBuilder.fromUri(baseURI).path(SERVER_INFO_URL).build();
		return extension.getAndParse(infoUri, parser).claim();
	}

}
