package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.operations;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jiracloud.com.atlassian.jira.rest.client.api.RestClientException;
import jiracloud.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;
import jiracloud.com.atlassian.jira.rest.client.api.domain.SearchResult;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.ExtendedJiraRestClient;

/**
 * Fetches all issues matching the given keys, page by page.
 * 
 * 
 */
public class GetIssues extends JiraRestClientOperation<List<Issue>> {

	/**
	 * Keys are joined straight into JQL, so each must already be a bare issue key.
	 */
	private List<String> issueKeys;
	private static final int MAXRES = 50;

	public GetIssues(ExtendedJiraRestClient client, List<String> issueKeys) {
		super(client);
		this.issueKeys = issueKeys;
	}

	@Override
	public List<Issue> doIt() {
		List<Issue> issues = new ArrayList<>();

		// An empty key list would give "key in ()", which is invalid JQL, so it returns early.
		if (issueKeys.isEmpty()) {
			return issues;
		}

		// Example: keys give the JQL "key in (A-1, A-2)".
		String jql = "key in (" + StringUtils.join(issueKeys, ", ") + ")";//NOSONAR All issue keys by definition alphanumerical identifiers
		String nextPageToken = null;
		// Essential fields for TM context described in Jira search result page shape
		Set<String> essentialFields = Set.of("self", "key", "summary", "status", "assignee", "issuetype", "project", "created", "updated", "priority");
		// Pages are chained by the token Jira returns; a null token marks the last page.
		do {
			// search the issue
			SearchResult result =
				client.getSearchClient().searchJqlCloud(jql, MAXRES, nextPageToken, essentialFields).claim();
			// add the found issues to the list, keeping only full Issue instances
			for (BasicIssue issue : result.getIssues()) {
				// Results with only basic issue data are skipped, so fewer issues than requested
				// may come back.
				if (Issue.class.isAssignableFrom(issue.getClass())) {
					issues.add((Issue)issue);
				}
			}
			nextPageToken = result.getNextPageToken();
			// continue while there is a next page
		} while (nextPageToken != null);

		// Duplicate keys are removed here, so the count check works even when the same key was
		// passed twice.
		Set<String> issuesWithoutDuplicate = new HashSet<>(issueKeys);

		// there a chance that JIRA is limiting the output instead of returning an error. We check here.
		if (Iterators.size(issues.iterator()) < issuesWithoutDuplicate.size()) {
			throw new RestClientException("Could not resolve all issues.", null);
		}
		return issues;
	}

}
