package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

public class Version {

	private final URI self;

	private final Long id;

	private final String name;

	private final String description;

	private final boolean isArchived;

	private final boolean isReleased;

	public Version(URI self, Long id, String name, String description, boolean archived, boolean released) {
		this.self = self;
		this.id = id;
		this.name = name;
		this.description = description;
		this.isArchived = archived;
		this.isReleased = released;
	}

	public URI getSelf() {
		return self;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public boolean isArchived() {
		return isArchived;
	}

	public boolean isReleased() {
		return isReleased;
	}
}
