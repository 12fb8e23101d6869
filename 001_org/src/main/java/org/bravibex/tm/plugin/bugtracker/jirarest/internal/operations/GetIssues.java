/*
 * Resolves a list of issue keys into full issues with one JQL query of the form key in (A-1, B-2),
 * read page by page. After paging, the number of matches is checked against the number of distinct
 * requested keys. Only results that are Issue instances are returned.
 */
package org.bravibex.tm.plugin.bugtracker.jirarest.internal.operations;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jirarest.com.atlassian.jira.rest.client.api.RestClientException;
import jirarest.com.atlassian.jira.rest.client.api.domain.BasicIssue;
import jirarest.com.atlassian.jira.rest.client.api.domain.Issue;
import jirarest.com.atlassian.jira.rest.client.api.domain.SearchResult;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.extension.ExtendedJiraRestClient;

public class GetIssues extends JiraRestClientOperation<List<Issue>>{
	private List<String> issueKeys;


	private static final int MAXRES = 50;
	private static final int STARTAT = 0;

	public GetIssues(ExtendedJiraRestClient client, List<String> issueKeys) {
		super(client);
		this.issueKeys = issueKeys;
	}

	@Override
	public List<Issue> doIt() {
		List<Issue> issues  = new ArrayList<>();

		// An empty key list returns an empty list before any request is made.
		if (issueKeys.isEmpty()) {
			return issues;
		}

		String jql = "key in (" + StringUtils.join(issueKeys, ", ") + ")";

		// Matches are read page by page, up to 50 at a time from offset 0, until all are read.
		List<BasicIssue> found = new ArrayList<>();
		int startAt = STARTAT;
		int before;
		SearchResult result;
		do {
			before = found.size();
			result = client.getSearchClient()
				.searchJql(jql, MAXRES, startAt, null).claim();
			Iterators.addAll(found, result.getIssues().iterator());
			// startAt moves by the number of issues this page added. For a total of 120, pages
			// start at 0, 50 and 100 and add 50, 50 and 20; the loop ends when startAt reaches 120
			// or when a page adds nothing.
			startAt += found.size() - before;
		} while (found.size() > before && startAt < result.getTotal());

		// Duplicate keys count once. For keys A-1, A-1, A-2, two matches are expected, and a
		// single match causes the exception below.
		Set<String> issuesWithoutDuplicate = new HashSet<>(issueKeys);

		// fewer results than distinct requested keys: some issues could not be resolved
		if (found.size() < issuesWithoutDuplicate.size()) {
			throw new RestClientException("Could not resolve issues with projects which have never existed in this JIRA instance", null);
		}

		for (BasicIssue issue : found) {
			if (Issue.class.isAssignableFrom(issue.getClass())){
				issues.add((Issue)issue);
			}
		}
		return issues;
	}

}
