package com.atlassian.jira.rest.client.api.domain;

import com.atlassian.jira.rest.client.api.NamedEntity;

public class Status implements NamedEntity {

	private final Long id;

	private final String name;

	public Status(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}
}
