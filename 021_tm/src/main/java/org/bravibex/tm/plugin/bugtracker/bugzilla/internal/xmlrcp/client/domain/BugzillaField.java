/*
 * Holds one Bugzilla field description read over XML-RPC: its label, name, mandatory and custom
 * flags, visibility condition, type, and value lists. The public string constants are the map keys
 * these attributes arrive under, and Component turns instances into BugzillaFieldInfo entries.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.List;

public class BugzillaField {

	public static final String MANDATORY = "is_mandatory";
	public static final String LABEL = "display_name";
	public static final String VISIBILITY_FIELD = "visibility_field";
	public static final String VISIBILITY_VALUES = "visibility_values";
	public static final String IS_CUSTOM = "is_custom";
	public static final String TYPE = "type";

	private String label;
	private String name;
	private boolean mandatory;
	private boolean custom;
	private List<String> visibilityValues;
	private String visibilityField;
	private FieldType type;
	private List<Object> possibleValues;
	private List<Object> values;

	/**
	 * Unwraps a single-element list, so ["P1"] returns the string "P1", while ["a","b"] or an
	 * empty list returns the list itself. Callers must therefore handle both shapes, and values
	 * must be set before this call.
	 */
	public Object getValues() {
		if (values.size() != 1) {
			return values;
		}
		return values.get(0);
	}

	public void setValues(List<Object> values) {
		this.values = values;
	}

	public List<Object> getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(List<Object> possibleValues) {
		this.possibleValues = possibleValues;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public List<String> getVisibilityValues() {
		return visibilityValues;
	}

	public void setVisibilityValues(List<String> visibilityValues) {
		this.visibilityValues = visibilityValues;
	}

	public String getVisibilityField() {
		return visibilityField;
	}

	public void setVisibilityField(String visibilityField) {
		this.visibilityField = visibilityField;
	}

	public FieldType getType() {
		return type;
	}

	/**
	 * The numeric Bugzilla type code is matched through its decimal text, so 2 becomes DROP_DOWN
	 * and an unlisted code such as 7 becomes NONE.
	 */
	public void setType(Integer type) {
		this.type = FieldType.fromString(type.toString());
	}

	public boolean isCustom() {
		return custom;
	}

	public void setCustom(boolean custom) {
		this.custom = custom;
	}

	@Override
	public String toString() {
		return "BugzillaField [label=" + label + ", name=" + name + ", mandatory=" + mandatory + ", custom=" +
				custom +
				", visibilityValues=" + visibilityValues
				+ ", visibilityField=" + visibilityField + ", type=" + type + ", possibleValues=" + possibleValues
				+ ", values=" + values + "]";
	}

}
