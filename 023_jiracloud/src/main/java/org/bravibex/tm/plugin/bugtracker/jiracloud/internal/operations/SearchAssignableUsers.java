/*
 * Lists users who can be assigned issues in one project, filtered by a name query. It calls the
 * assignable user search resource and parses the JSON array into basic users, blocking on the
 * reply.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.internal.json.BasicUserJsonParser;
import jiracloud.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;

public class SearchAssignableUsers extends JiraRestClientOperation<Iterable<BasicUser>> {

	private static final String ASSIGNABLE_SEARCH = "user/assignable/search";

	private final BasicUserJsonParser userJsonParser = new BasicUserJsonParser();

	/**
	 * Wraps the single-user parser so each element of the returned JSON array is parsed the same
	 * way.
	 */
	private final GenericJsonArrayParser<BasicUser> userArrayJsonParser = GenericJsonArrayParser.create(userJsonParser);

	private ExtendedJiraRestClient extClient;
	private String projectKey;
	private String namePrefix;
	
	public SearchAssignableUsers(ExtendedJiraRestClient extClient, String projectKey, String namePrefix){
		super(extClient);
		this.extClient = extClient;
		this.projectKey = projectKey;
		this.namePrefix = namePrefix;
	}
	
	@Override
	public Iterable<BasicUser> doIt() {
		ExtensionClient extension = extClient.getExtensionClient();
		URI baseURI = extension.getBaseURI();
		// The query parameter takes the name prefix given to the constructor, and expand=groups is
		// sent with every request.
		URI assignableUri = UriBuilder.fromUri(baseURI)
			.path(ASSIGNABLE_SEARCH)
			.queryParam("project", projectKey)
			.queryParam("query", namePrefix)
			.queryParam("expand", "groups").build();
			
		return extension.getAndParse(assignableUri, userArrayJsonParser).claim();
	}

}
