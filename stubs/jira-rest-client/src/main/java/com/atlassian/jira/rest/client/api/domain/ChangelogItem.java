package com.atlassian.jira.rest.client.api.domain;

/**
 * A change of a field of an issue: its value before and after, as text.
 */
public class ChangelogItem {

	private final String field;

	private final String fromString;

	private final String toString;

	public ChangelogItem(String field, String fromString, String toString) {
		this.field = field;
		this.fromString = fromString;
		this.toString = toString;
	}

	public String getField() {
		return field;
	}

	public String getFromString() {
		return fromString;
	}

	public String getToString() {
		return toString;
	}
}
