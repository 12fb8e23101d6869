package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

/**
 * A value of a custom field of options (a select list, radio buttons, check boxes).
 */
public class CustomFieldOption {

	private final URI self;

	private final Long id;

	private final String value;

	public CustomFieldOption(URI self, Long id, String value) {
		this.self = self;
		this.id = id;
		this.value = value;
	}

	public URI getSelf() {
		return self;
	}

	public Long getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
