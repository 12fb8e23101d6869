package com.atlassian.jira.rest.client.api.domain.input;

/**
 * A link to make between two issues, by the name of its link type: the first issue is its inward end.
 */
public class LinkIssuesInput {

	private final String fromIssueKey;

	private final String toIssueKey;

	private final String linkType;

	public LinkIssuesInput(String fromIssueKey, String toIssueKey, String linkType) {
		this.fromIssueKey = fromIssueKey;
		this.toIssueKey = toIssueKey;
		this.linkType = linkType;
	}

	public String getFromIssueKey() {
		return fromIssueKey;
	}

	public String getToIssueKey() {
		return toIssueKey;
	}

	public String getLinkType() {
		return linkType;
	}
}
