/*
 * Links two issues as described by the given LinkIssuesInput, blocking on claim() until the server
 * confirms. It returns null since there is no result, and failures propagate from claim().
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import jirarest.com.atlassian.jira.rest.client.api.domain.input.LinkIssuesInput;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public class LinkIssue extends JiraRestClientOperation<Void>{

	private LinkIssuesInput input;

	public LinkIssue(ExtendedJiraRestClient client, LinkIssuesInput input) {
		super(client);
		this.input = input;
	}

	@Override
	public Void doIt() {
		client.getIssueClient().linkIssue(input).claim();
		return null;
	}


}
