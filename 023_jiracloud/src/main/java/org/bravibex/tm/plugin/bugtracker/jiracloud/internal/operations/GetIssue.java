/*
 * Fetches one issue by key with one expansion, blocking on the REST call. doIt asks for the field
 * schema, while doItWithChangelog asks for the change history instead.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import java.util.ArrayList;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.api.IssueRestClient;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;

import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

public class GetIssue extends JiraRestClientOperation<Issue> {

	private String issueKey;
	
	public GetIssue(ExtendedJiraRestClient client, String issueKey){
		super(client);
		this.issueKey = issueKey;
	}

	@Override
	public Issue doIt() {
		IssueRestClient iClient = client.getIssueClient();
		List<IssueRestClient.Expandos> expand = new ArrayList<>(1);
		// The schema expansion makes the issue carry field type descriptions next to the values.
		expand.add(IssueRestClient.Expandos.SCHEMA);
		return iClient.getIssue(issueKey, expand).claim();
	}
	/**
	 * This method is outside the operation contract, so callers must invoke it directly on a
	 * GetIssue instance.
	 */
	public Issue doItWithChangelog() {
		IssueRestClient iClient = client.getIssueClient();
		List<IssueRestClient.Expandos> expand = new ArrayList<>(1);
		expand.add(IssueRestClient.Expandos.CHANGELOG);
		return iClient.getIssue(issueKey, expand).claim();
	}
	
}
