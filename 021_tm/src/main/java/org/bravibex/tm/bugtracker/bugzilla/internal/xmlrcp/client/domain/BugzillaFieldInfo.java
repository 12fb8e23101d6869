/*
 * Immutable description of one field as exposed to callers: identifier, whether it is required,
 * display name, permitted operations, schema and allowed values. All six are fixed in the
 * constructor and only read back through getters; the set and iterable are stored by reference, so
 * their builder still shares them.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.Set;

public class BugzillaFieldInfo {


	private final String id;

	private final boolean required;

	private final String name;

	private final Set<BugzillaStandardOperation> operations; 

	private final BugzillaFieldSchema schema;

	/**
	 * May be null, as it is for the attachment entry built by Component.
	 */
	private final Iterable<Object> allowedValues;

	// *************************** getters ********************************************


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


	// *********** constructor *******************************************


	public BugzillaFieldInfo(String id, boolean required, String name,
			Set<BugzillaStandardOperation> operations, BugzillaFieldSchema schema,
			Iterable<Object> allowedValues) {
		super();
		this.id = id;
		this.required = required;
		this.name = name;
		this.operations = operations;
		this.schema = schema;
		this.allowedValues = allowedValues;
	}


}
