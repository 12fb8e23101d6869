package com.atlassian.jira.rest.client.api.domain;

/**
 * A field of an issue as Jira sends it: its id, its name where Jira gave the names, and its value as JSON (an object,
 * an array, a text, a number, a boolean), or null.
 */
public class IssueField {

	private final String id;

	private final String name;

	private final Object value;

	public IssueField(String id, Object value) {
		this(id, null, value);
	}

	public IssueField(String id, String name, Object value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
