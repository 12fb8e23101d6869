package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

import com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * A user: the name that Jira knows the user by (Jira Cloud: its account id), and the name it shows.
 */
public class BasicUser implements NamedEntity {

	private final URI self;

	private final String name;

	private final String displayName;

	private final String accountId;

	public BasicUser(URI self, String name, String displayName) {
		this(self, name, displayName, null);
	}

	public BasicUser(URI self, String name, String displayName, String accountId) {
		this.self = self;
		this.name = name;
		this.displayName = displayName;
		this.accountId = accountId;
	}

	public URI getSelf() {
		return self;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getAccountId() {
		return accountId;
	}
}
