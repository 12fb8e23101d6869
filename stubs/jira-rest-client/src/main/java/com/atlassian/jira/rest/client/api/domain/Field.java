package com.atlassian.jira.rest.client.api.domain;

import com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * A field that the issues of a Jira server can have: its id, name, whether it is a custom field, and its schema.
 */
public class Field implements NamedEntity {

	private final String id;

	private final String name;

	private final FieldType fieldType;

	private final FieldSchema schema;

	public Field(String id, String name, FieldType fieldType, FieldSchema schema) {
		this.id = id;
		this.name = name;
		this.fieldType = fieldType;
		this.schema = schema;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	public FieldType getFieldType() {
		return fieldType;
	}

	public FieldSchema getSchema() {
		return schema;
	}
}
