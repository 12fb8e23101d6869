package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

/**
 * A user as the fields of an issue show it.
 */
public class User extends BasicUser {

	public User(URI self, String name, String displayName, String accountId) {
		super(self, name, displayName, accountId);
	}
}
