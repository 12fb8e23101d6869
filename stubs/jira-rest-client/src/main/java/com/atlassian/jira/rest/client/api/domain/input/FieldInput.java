package com.atlassian.jira.rest.client.api.domain.input;

/**
 * The value of one field of an issue to create: a text, a number, a {@link ComplexIssueInputFieldValue}, or a list
 * of those.
 */
public class FieldInput {

	private final String id;

	private final Object value;

	public FieldInput(String id, Object value) {
		this.id = id;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public Object getValue() {
		return value;
	}
}
