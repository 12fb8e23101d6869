/*
 * Models one product component with the custom and standard fields that apply to it, and turns
 * them into a name-keyed map of BugzillaFieldInfo. getFields merges both lists, gives each field
 * the SET operation and a schema whose kind string is adjusted for a few standard fields, then
 * adds a fixed attachment entry. Both lists must be set before getFields is called.
 */
package org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Component {

	private static final String ATTACHMENT = "attachment";

	/**
	 * Visibility-field value that ties a custom field to specific components.
	 */
	public static final String COMPONENT = "component";

	/**
	 * Schema kind string given to the assigned_to field.
	 */
	private static final String ASSIGNEE = "users";

	private int id;

	private List<BugzillaField> nonCustomField;

	private String name;

	private List<BugzillaField> customFields;

	public List<BugzillaField> getNonCustomField() {
		return nonCustomField;
	}

	public void setNonCustomField(List<BugzillaField> nonCustomField) {
		this.nonCustomField = nonCustomField;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCustomFields(List<BugzillaField> customFields) {
		this.customFields = customFields;
	}
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "Component [id=" + id + ", nonCustomField=" + nonCustomField
				+ ", name=" + name + ", customFields=" + customFields + "]";
	}


	/**
	 * Custom fields go in first, so a standard field with the same name replaces the custom one in
	 * the map; the attachment entry is written last and so always wins for the key attachment.
	 */
	public Map<String, BugzillaFieldInfo> getFields() {
		List<BugzillaField> allFields = new ArrayList<BugzillaField>();
		allFields.addAll(customFields);
		allFields.addAll(nonCustomField);		
		Map<String, BugzillaFieldInfo> result = new HashMap<String, BugzillaFieldInfo>();
		for (BugzillaField bzField : allFields) {
			result.put(bzField.getName(), createField(bzField));
		}
		createAttachementField(result);
		return result;
	}


	private void createAttachementField(Map<String, BugzillaFieldInfo> result) {
		Set<BugzillaStandardOperation> operationAttach = new HashSet<>();
		BugzillaFieldSchema attachmentFieldSchema = new BugzillaFieldSchema("array", "attachment", "attachment", null, null);
		BugzillaFieldInfo attachmentFieldInfo =  new BugzillaFieldInfo("attachment", false, "attachment", operationAttach, attachmentFieldSchema, null);
		result.put("attachment", attachmentFieldInfo);
	}
	
	private BugzillaFieldInfo createField(BugzillaField bzField) {
		Set<BugzillaStandardOperation> operations = new HashSet<>();
		operations.add(BugzillaStandardOperation.SET);
		String fieldType = debugFieldType(bzField);
		BugzillaFieldSchema fieldSchema = new BugzillaFieldSchema(bzField.getType().toString(), null, fieldType, null, null);
		BugzillaFieldInfo fieldInfo = new BugzillaFieldInfo(bzField.getName(), bzField.isMandatory(), bzField.getLabel(), operations, fieldSchema, bzField.getPossibleValues());
		return fieldInfo;
	}

	/**
	 * Returns the schema kind string: version and target_milestone report DROP_DOWN and longdesc
	 * reports LARGE_TEXT_BOX whatever their own type, assigned_to reports users, and every other
	 * field reports its type's enum name, e.g. FREE_TEXT.
	 */
	private String debugFieldType(BugzillaField bzField) {
		String result = null;
		if ("version".equals(bzField.getName()) || "target_milestone".equals(bzField.getName())) {
			result = FieldType.DROP_DOWN.toString();
		} else if ("assigned_to".equals(bzField.getName())) {
			result = ASSIGNEE;
		} else if ("longdesc".equals(bzField.getName())) {		
			result = FieldType.LARGE_TEXT_BOX.toString();
		} else {
			result = bzField.getType().toString();
		}
		return result;
	}



}
