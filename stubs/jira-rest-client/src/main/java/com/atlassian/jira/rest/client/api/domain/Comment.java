package com.atlassian.jira.rest.client.api.domain;

/**
 * A comment of an issue: its text.
 */
public class Comment {

	private final String body;

	public Comment(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}
}
