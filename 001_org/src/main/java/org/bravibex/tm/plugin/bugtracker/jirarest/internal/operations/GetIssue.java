/*
 * Fetches one issue by key, blocking on claim(), with one of two expansions: doIt asks for the
 * field schema and doItWithChangelog for the change history. Each call builds a fresh one-element
 * expand list, so the two results differ only in which extra section the server includes.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import java.util.ArrayList;
import java.util.List;

import jirarest.com.atlassian.jira.rest.client.api.IssueRestClient;
import jirarest.com.atlassian.jira.rest.client.api.domain.Issue;

import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public class GetIssue extends JiraRestClientOperation<Issue>{

	private String issueKey;

	public GetIssue(ExtendedJiraRestClient client, String issueKey) {
		super(client);
		this.issueKey = issueKey;
	}

	@Override
	public Issue doIt() {
		IssueRestClient iClient = client.getIssueClient();

		List<IssueRestClient.Expandos> expand = new ArrayList<>(1);
		expand.add(IssueRestClient.Expandos.SCHEMA);

		return iClient.getIssue(issueKey, expand).claim();
	}


	public Issue doItWithChangelog() {
		IssueRestClient iClient = client.getIssueClient();

		List<IssueRestClient.Expandos> expand = new ArrayList<>(1);
		expand.add(IssueRestClient.Expandos.CHANGELOG);

		return iClient.getIssue(issueKey, expand).claim();
	}

}
