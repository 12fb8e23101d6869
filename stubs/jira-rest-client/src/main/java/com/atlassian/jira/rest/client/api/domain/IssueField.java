package com.atlassian.jira.rest.client.api.domain;

/**
 * A field of an issue as Jira sends it: its id and its value as JSON (a Jettison object or array, a text, a number),
 * null where it has none.
 */
public class IssueField {

	private final String id;

	private final Object value;

	public IssueField(String id, Object value) {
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
