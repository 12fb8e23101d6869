package com.atlassian.jira.rest.client.api.domain;

import com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * How an issue was resolved.
 */
public class Resolution implements NamedEntity {

	private final Long id;

	private final String name;

	public Resolution(Long id, String name) {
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
