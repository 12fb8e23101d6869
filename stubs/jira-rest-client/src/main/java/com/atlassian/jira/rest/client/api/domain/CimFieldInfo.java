package com.atlassian.jira.rest.client.api.domain;

import java.util.Set;

/**
 * A field of the create metadata: its schema, whether it is required, the operations it allows and the values it
 * accepts (domain objects of the field's type: priorities, options, versions, components…).
 */
public class CimFieldInfo {

	private final String id;

	private final boolean required;

	private final String name;

	private final FieldSchema schema;

	private final Set<StandardOperation> operations;

	private final Iterable<Object> allowedValues;

	public CimFieldInfo(String id, boolean required, String name, FieldSchema schema, Set<StandardOperation> operations,
		Iterable<Object> allowedValues) {
		this.id = id;
		this.required = required;
		this.name = name;
		this.schema = schema;
		this.operations = operations;
		this.allowedValues = allowedValues;
	}

	public String getId() {
		return id;
	}

	public boolean isRequired() {
		return required;
	}

	public String getName() {
		return name;
	}

	public FieldSchema getSchema() {
		return schema;
	}

	public Set<StandardOperation> getOperations() {
		return operations;
	}

	/**
	 * @return the accepted values, null where the field takes any
	 */
	public Iterable<Object> getAllowedValues() {
		return allowedValues;
	}

	@Override
	public String toString() {
		return "CimFieldInfo{id=" + id + ", name=" + name + "}";
	}
}
