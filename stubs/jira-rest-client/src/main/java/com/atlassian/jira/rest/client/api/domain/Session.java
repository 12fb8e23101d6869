package com.atlassian.jira.rest.client.api.domain;

/**
 * The session of the current user.
 */
public class Session {

	private final String username;

	public Session(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
