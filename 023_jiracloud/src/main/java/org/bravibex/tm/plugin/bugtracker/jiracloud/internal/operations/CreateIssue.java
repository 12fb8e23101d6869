/*
 * Submits a caller-built issue input to Jira through the issue client and blocks until the new
 * issue's basic reference comes back.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.input.IssueInput;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

public class CreateIssue extends JiraRestClientOperation<BasicIssue> {

	private IssueInput issueInput;

	public CreateIssue(ExtendedJiraRestClient client, IssueInput issueInput){
		super(client);
		this.issueInput = issueInput; 
	}
	

	@Override
	public BasicIssue doIt() {
		// claim() waits for the asynchronous REST call to finish, so the caller gets a finished
		// result.
		return  client.getIssueClient().createIssue(issueInput).claim();
	}

}
