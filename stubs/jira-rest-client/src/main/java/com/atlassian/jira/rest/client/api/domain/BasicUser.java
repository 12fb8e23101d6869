package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

import com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * A user: the name that Jira knows the user by, and the name it shows.
 */
public class BasicUser implements NamedEntity {

	private final URI self;

	private final String name;

	private final String displayName;

	public BasicUser(URI self, String name, String displayName) {
		this.self = self;
		this.name = name;
		this.displayName = displayName;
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
}
