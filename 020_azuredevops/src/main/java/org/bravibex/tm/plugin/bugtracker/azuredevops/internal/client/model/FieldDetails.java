package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A field of a project, as the project's field list describes it: its type (string, integer, double, dateTime,
 * boolean, html…) and whether it is read-only, a pick list or an identity.
 */
public class FieldDetails {

	private String referenceName;

	private String name;

	private String type;

	/**
	 * Primitives: a flag missing from the JSON reads as false.
	 */
	private boolean readOnly;

	/**
	 * The JSON names carry an "is" prefix. Without these annotations Jackson would expect
	 * "picklist" and "identity" and leave both flags false.
	 */
	@JsonProperty("isPicklist")
	private boolean picklist;

	@JsonProperty("isIdentity")
	private boolean identity;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isPicklist() {
		return picklist;
	}

	public void setPicklist(boolean picklist) {
		this.picklist = picklist;
	}

	public boolean isIdentity() {
		return identity;
	}

	public void setIdentity(boolean identity) {
		this.identity = identity;
	}
}
