package com.atlassian.jira.rest.client.api.domain;

import com.atlassian.jira.rest.client.api.NamedEntity;

/**
 * A field that Jira knows (its field list): id, name, whether it is custom, and the type of its values.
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

	/**
	 * @return the type of the field's values, null for the fields that Jira gives none (such as the issue key)
	 */
	public FieldSchema getSchema() {
		return schema;
	}
}
