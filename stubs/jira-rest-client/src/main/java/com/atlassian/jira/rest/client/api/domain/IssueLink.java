package com.atlassian.jira.rest.client.api.domain;

/**
 * A link from an issue to another: the other issue's key and the type of the link.
 */
public class IssueLink {

	private final String targetIssueKey;

	private final IssueLinkType issueLinkType;

	public IssueLink(String targetIssueKey, IssueLinkType issueLinkType) {
		this.targetIssueKey = targetIssueKey;
		this.issueLinkType = issueLinkType;
	}

	public String getTargetIssueKey() {
		return targetIssueKey;
	}

	public IssueLinkType getIssueLinkType() {
		return issueLinkType;
	}
}
