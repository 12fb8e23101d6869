package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import jiracloud.com.atlassian.jira.rest.client.api.domain.Issue;

/**
 * An issue that Jira found under a key it no longer has: the issue as it is now, with the key it was asked by.
 */
public class MovedIssue extends Issue {

	private final String previousKey;

	/**
	 * Only these ten properties reach the copy; anything else the original Issue held is left
	 * behind. The key is the new one; the old one is kept apart.
	 */
	public MovedIssue(Issue issue, String previousKey) {
		super(issue.getSummary(), issue.getSelf(), issue.getKey(), issue.getId(), issue.getProject(), issue.getIssueType(),
			issue.getStatus(), issue.getDescription(), issue.getPriority(), issue.getAssignee());
		this.previousKey = previousKey;
	}

	public String getPreviousKey() {
		return previousKey;
	}
}
