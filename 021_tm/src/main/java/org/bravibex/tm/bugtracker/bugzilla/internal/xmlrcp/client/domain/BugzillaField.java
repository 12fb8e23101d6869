/*
 * Holds one Bugzilla field as built from a raw field map: its name, label, mandatory and custom
 * flags, type, visibility rule, the values it may take and the values chosen for it. The string
 * constants are the map keys from which the field-building code reads each property, and getValues
 * returns either the whole value list or its single element.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.List;

public class BugzillaField {
	
	public static final String MANDATORY = "is_mandatory";
	public static final String LABEL ="display_name";
	public static final String VISIBILITY_FIELD = "visibility_field";
	public static final String VISIBILITY_VALUES = "visibility_values";
	public static final String IS_CUSTOM = "is_custom"; 
	public static final Object TYPE = "type";
	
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
	 * Unwraps a one-element list, so values [P1] returns P1, while [a, b] or an empty list come
	 * back as the list itself. This is the form that is put into the bug-creation request data.
	 */
	public Object getValues() {
		if (values.size() != 1) return values;
		else return values.get(0);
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
	 * Maps the numeric type code through its decimal text, so 2 becomes DROP_DOWN and an unlisted
	 * code such as 7 becomes NONE.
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
		return "BugzillaField [label=" + label + ", name=" + name
				+ ", mandatory=" + mandatory + ", custom=" + custom
				+ ", visibilityValues=" + visibilityValues
				+ ", visibilityField=" + visibilityField + ", type=" + type
				+ ", possibleValues=" + possibleValues + ", values=" + values
				+ "]";
	}

	
}
