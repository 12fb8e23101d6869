package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

/**
 * A field of a work item type, with the value that a new work item takes by default.
 */
public class AzureField {

	/**
	 * The key by which Template fields and Layout control ids name this field.
	 */
	private String referenceName;

	private String name;

	private String defaultValue;

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}
}
