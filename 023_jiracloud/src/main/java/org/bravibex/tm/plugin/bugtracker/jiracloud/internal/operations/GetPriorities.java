/*
 * Fetches the list of issue priorities from Jira through the client's metadata API and returns it
 * as the operation's result.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import jiracloud.com.atlassian.jira.rest.client.api.domain.Priority;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

public class GetPriorities extends JiraRestClientOperation<Iterable<Priority>> {

	public GetPriorities(ExtendedJiraRestClient client) {
		super(client);
	}

	@Override
	public Iterable<Priority> doIt() {
		// claim() waits for the asynchronous request to finish, so doIt blocks its caller until
		// the priorities arrive.
		Iterable<Priority> priorities = client.getMetadataClient().getPriorities().claim();

		return priorities;
	}

}
