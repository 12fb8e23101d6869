/*
 * Asks the mypermissions resource whether the authenticated account holds the USER_PICKER
 * permission, and parses the reply into Permissions while blocking on the REST call.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;

import jiracloud.com.atlassian.jira.rest.client.api.domain.Permissions;
import jiracloud.com.atlassian.jira.rest.client.internal.json.PermissionsJsonParser;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;

public class GetUserPickerPermission extends JiraRestClientOperation<Permissions> {

	private static final String USER_PICKER = "USER_PICKER";
	private static final String MY_PERMISSIONS_PATH = "mypermissions";

	private PermissionsJsonParser parser = new PermissionsJsonParser();

	public GetUserPickerPermission(ExtendedJiraRestClient client) {
		super(client);
	}


	@Override
	public Permissions doIt() {
		ExtensionClient extClient = client.getExtensionClient();
		URI baseUri = extClient.getBaseURI();

		// The permissions query parameter names only USER_PICKER, so the request asks about that
		// single permission rather than all of them.
		URI myPermissionsUri = UriBuilder.fromUri(baseUri).path(MY_PERMISSIONS_PATH).queryParam("permissions", USER_PICKER).build();
		return extClient.getAndParse(myPermissionsUri, parser).claim();
	}

}
