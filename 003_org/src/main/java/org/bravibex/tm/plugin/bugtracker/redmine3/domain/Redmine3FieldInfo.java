package org.bravibex.tm.plugin.bugtracker.redmine3.domain;

import java.util.Set;

/**
 * Information holder on a field returned by Redmine's API.
 *
 * 
 */
public class Redmine3FieldInfo {

	private final String id;
	private final String name;
	private final boolean required;
	private final Redmine3FieldSchema schema;
	private final Set<Redmine3StandardOperation> operations;
	/**
	 * Null in the six-argument constructor; the collection is kept as given, not copied.
	 */
	private final Iterable<Object> allowedValues;
	private final String defaultValue;

	/**
	 * Constructor that accept default value.
	 * @param id
	 * @param required
	 * @param name
	 * @param operations
	 * @param schema
	 * @param allowedValues
	 * @param defaultValue
	 */
	public Redmine3FieldInfo(final String id, final boolean required, final String name,
			final Set<Redmine3StandardOperation> operations, final Redmine3FieldSchema schema,
			final Iterable<Object> allowedValues, final String defaultValue) {
		super();
		this.id = id;
		this.required = required;
		this.name = name;
		this.operations = operations;
		this.schema = schema;
		this.allowedValues = allowedValues;
		// Stored as given; a null here means the same as the six-argument constructor.
		this.defaultValue = defaultValue;

	}

	/**
	 * Constructor when no default value is known.
	 * @param id
	 * @param required
	 * @param name
	 * @param operations
	 * @param schema
	 */
	public Redmine3FieldInfo(final String id, final boolean required, final String name,
			final Set<Redmine3StandardOperation> operations, final Redmine3FieldSchema schema,
			final Iterable<Object> allowedValues) {
		super();
		this.id = id;
		this.required = required;
		this.name = name;
		this.operations = operations;
		this.schema = schema;
		this.allowedValues = allowedValues;
		// Without a known default, callers of getDefaultValue receive null.
		this.defaultValue = null;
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


	/**
	 * Returns the set passed to the constructor, so changes to it are seen by every holder of this
	 * instance.
	 */
	public Set<Redmine3StandardOperation> getOperations() {
		return operations;
	}

	public Redmine3FieldSchema getSchema() {
		return schema;
	}

	public Iterable<Object> getAllowedValues() {
		return allowedValues;
	}

	public String getDefaultValue() {
		return defaultValue;
	}
}
