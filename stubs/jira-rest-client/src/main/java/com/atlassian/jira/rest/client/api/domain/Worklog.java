package com.atlassian.jira.rest.client.api.domain;

/**
 * Work logged on an issue, with its comment.
 */
public class Worklog {

	private final String comment;

	public Worklog(String comment) {
		this.comment = comment;
	}

	public String getComment() {
		return comment;
	}
}
