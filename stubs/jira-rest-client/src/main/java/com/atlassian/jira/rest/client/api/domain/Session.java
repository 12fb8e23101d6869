package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

/**
 * The session of the current user.
 */
public class Session {

	private final URI userUri;

	private final String username;

	public Session(URI userUri, String username) {
		this.userUri = userUri;
		this.username = username;
	}

	public URI getUserUri() {
		return userUri;
	}

	public String getUsername() {
		return username;
	}
}
