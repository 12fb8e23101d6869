/*
 * Immutable description of one field offered for issue creation: id, label, required flag, allowed
 * operations, schema and allowed values. Component builds these from BugzillaField data and also
 * adds a synthetic attachment entry.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.Set;

public class BugzillaFieldInfo {

	private final String id;
	private final boolean required;
	private final String name;
	private final Set<BugzillaStandardOperation> operations;
	private final BugzillaFieldSchema schema;
	private final Iterable<Object> allowedValues;

	public String getId() {
		return id;
	}

	public boolean isRequired() {
		return required;
	}

	public String getName() {
		return name;
	}

	public Set<BugzillaStandardOperation> getOperations() {
		return operations;
	}

	public BugzillaFieldSchema getSchema() {
		return schema;
	}

	public Iterable<Object> getAllowedValues() {
		return allowedValues;
	}

	/**
	 * Stores the given references as they are, without copying; allowedValues may be null, as it
	 * is for the attachment entry.
	 */
	public BugzillaFieldInfo(String id, boolean required, String name, Set<BugzillaStandardOperation> operations,
			BugzillaFieldSchema schema, Iterable<Object> allowedValues) {
		super();
		this.id = id;
		this.required = required;
		this.name = name;
		this.operations = operations;
		this.schema = schema;
		this.allowedValues = allowedValues;
	}

}
