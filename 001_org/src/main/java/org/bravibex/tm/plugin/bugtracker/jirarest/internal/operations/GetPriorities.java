/*
 * Returns the server's issue priorities as given by the metadata client's getPriorities, blocking
 * on claim() until they arrive.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import jirarest.com.atlassian.jira.rest.client.api.domain.Priority;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public class GetPriorities extends JiraRestClientOperation<Iterable<Priority>>{

	public GetPriorities(ExtendedJiraRestClient client) {
		super(client);
	}

	@Override
	public Iterable<Priority> doIt() {
		return  client.getMetadataClient().getPriorities().claim();

	}

}
