package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

/**
 * A user that an issue names (its reporter, its assignee, the author of a comment).
 */
public class User extends BasicUser {

	public User(URI self, String name, String displayName, String accountId) {
		super(self, name, displayName, accountId);
	}

	public User(URI self, String name, String displayName) {
		super(self, name, displayName);
	}
}
