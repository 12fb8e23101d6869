/*
 * Sends one issue-creation request through the issue client's createIssue and blocks on claim()
 * until the server answers. The value returned is the created issue's basic data, and a failed
 * request surfaces as an exception from claim().
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import jirarest.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jirarest.com.atlassian.jira.rest.client.api.domain.input.IssueInput;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

/**
 * Returns the newly created issue or throws an exception.
 */
public class CreateIssue extends JiraRestClientOperation<BasicIssue>{

	private IssueInput issueInput;

	public CreateIssue(ExtendedJiraRestClient client, IssueInput issueInput) {
		super(client);
		this.issueInput = issueInput;
	}

	@Override
	public BasicIssue doIt() {
		return client.getIssueClient().createIssue(issueInput).claim();
	}

}
