/*
 * Sends a prepared link between two issues to Jira and blocks until the request completes. The
 * reply carries nothing, so doIt returns null.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import jiracloud.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

public class LinkIssue extends JiraRestClientOperation<Void> {

	private LinkIssuesInput input;
	
	public LinkIssue(ExtendedJiraRestClient client, LinkIssuesInput input){
		super(client);
		this.input = input;
	}
	
	@Override
	public Void doIt() {
		client.getIssueClient().linkIssue(input).claim();
		return null;
	}

}
