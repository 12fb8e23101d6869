package com.atlassian.jira.rest.client.api.domain;

/**
 * The type of a field's values: {@code type} (string, number, array…), {@code items} for arrays, and the system field
 * or custom field type it is.
 */
public class FieldSchema {

	private final String type;

	private final String items;

	private final String system;

	private final String custom;

	public FieldSchema(String type, String items, String system, String custom) {
		this.type = type;
		this.items = items;
		this.system = system;
		this.custom = custom;
	}

	public String getType() {
		return type;
	}

	public String getItems() {
		return items;
	}

	public String getSystem() {
		return system;
	}

	public String getCustom() {
		return custom;
	}

	public boolean isCustom() {
		return custom != null;
	}
}
