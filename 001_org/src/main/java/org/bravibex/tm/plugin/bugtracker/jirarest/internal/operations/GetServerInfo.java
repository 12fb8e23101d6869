/*
 * Reads the server's information by appending serverInfo to the extension client's base URI. It
 * fetches that resource in one blocking request and parses the reply with ServerInfoParser into a
 * ServerInfo, which is returned as parsed.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.net.URI;

import jirarest.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtensionClient;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.ServerInfo;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.json.ServerInfoParser;

public class GetServerInfo extends JiraRestClientOperation<ServerInfo>{

	private static final String SERVER_INFO_URL="serverInfo";

	private final ServerInfoParser parser = new ServerInfoParser();

	/**
	 * Holds the same client passed to the superclass, so doIt gets the same extension client
	 * whether it uses this field or the inherited client field.
	 */
	private final ExtendedJiraRestClient extendedJiraRestClient;
	public GetServerInfo(ExtendedJiraRestClient extendedJiraRestClient){
		super(extendedJiraRestClient);
		this.extendedJiraRestClient = extendedJiraRestClient;

	}

	@Override
	public ServerInfo doIt(){
		ExtensionClient extension = extendedJiraRestClient.getExtensionClient();
		URI baseURI = extension.getBaseURI();

		URI infoUri = UriBuilder.fromUri(baseURI).path(SERVER_INFO_URL).build();

		ServerInfo info = extension.getAndParse(infoUri, parser).claim();
		return info;
	}

}
