package com.atlassian.jira.rest.client.api.domain;

public class Status {

	private final Long id;

	private final String name;

	public Status(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
