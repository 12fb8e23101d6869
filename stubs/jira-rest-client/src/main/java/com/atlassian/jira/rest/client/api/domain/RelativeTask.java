package com.atlassian.jira.rest.client.api.domain;

/**
 * An issue that another one names: its parent, or one of its sub-tasks. Its key, summary and type.
 */
public class RelativeTask {

	private final String issueKey;

	private final String summary;

	private final IssueType issueType;

	public RelativeTask(String issueKey, String summary, IssueType issueType) {
		this.issueKey = issueKey;
		this.summary = summary;
		this.issueType = issueType;
	}

	public String getIssueKey() {
		return issueKey;
	}

	public String getSummary() {
		return summary;
	}

	public IssueType getIssueType() {
		return issueType;
	}
}
