/*
 * Looks up Jira users that match a name prefix. doIt appends user/search to the extension client's
 * base URI, passes the prefix as the query parameter, and blocks on getAndParse with a JSON array
 * parser. That parser turns each element of the array into a BasicUser.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.net.URI;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicUser;
import jiracloud.com.atlassian.jira.rest.client.internal.json.BasicUserJsonParser;
import jiracloud.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import jiracloud.jakarta.ws.rs.core.UriBuilder;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtensionClient;

public class SearchUsers extends JiraRestClientOperation<Iterable<BasicUser>> {

	private static final String REPORTER_SEARCH = "user/search";
	private final BasicUserJsonParser userJsonParser = new BasicUserJsonParser();
	/**
	 * Wraps the single-user parser so that a JSON array response is mapped element by element to
	 * BasicUser values.
	 */
	private final GenericJsonArrayParser<BasicUser> userArrayJsonParser = GenericJsonArrayParser.create(userJsonParser);
	private ExtendedJiraRestClient extClient;
	private String namePrefix;

	public SearchUsers(ExtendedJiraRestClient extClient, String namePrefix) {
		super(extClient);
		this.extClient = extClient;
		this.namePrefix = namePrefix;
	}

	@Override
	public Iterable<BasicUser> doIt() {
		ExtensionClient extension = extClient.getExtensionClient();
		URI base = extension.getBaseURI();
		URI searchUri = UriBuilder
			.fromUri(base)
			.path(REPORTER_SEARCH)
			.queryParam("query", namePrefix)
			.build();
		return extension.getAndParse(searchUri, userArrayJsonParser).claim();
	}
}
