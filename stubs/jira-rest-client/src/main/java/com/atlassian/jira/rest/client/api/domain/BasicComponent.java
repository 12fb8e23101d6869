package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

import com.atlassian.jira.rest.client.api.NamedEntity;

public class BasicComponent implements NamedEntity {

	private final URI self;

	private final Long id;

	private final String name;

	public BasicComponent(URI self, Long id, String name) {
		this.self = self;
		this.id = id;
		this.name = name;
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
}
