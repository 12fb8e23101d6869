/*
 * Turns a component's custom and non-custom Bugzilla fields into a map of BugzillaFieldInfo keyed
 * by field name. getFields merges both lists and converts each entry through createField, which
 * first derives a display type in debugFieldType. It then adds a fixed attachment entry.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Component {

	private static final String ATTACHMENT = "attachment";
	public static final String COMPONENT = "component";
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
		return "Component [id=" + id + ", nonCustomField=" + nonCustomField + ", name="
				+ name + ", customFields=" + customFields + "]";
	}

	/**
	 * Both field lists must be set before this call. Custom fields go in first, so a non-custom
	 * field with the same name replaces the custom one, and the attachment entry put last replaces
	 * any field named "attachment".
	 */
	public Map<String, BugzillaFieldInfo> getFields() {
		List<BugzillaField> allFields = new ArrayList<>();
		allFields.addAll(customFields); // contains custom fields
		allFields.addAll(nonCustomField); // contains non custom fields

		Map<String, BugzillaFieldInfo> result = new HashMap<>();
		for (BugzillaField bzField : allFields) {
			// get fields
			BugzillaFieldInfo fieldInfo = createField(bzField);
			// The key is read after createField has run, so a "longdesc" field is stored under
			// "description".
			result.put(bzField.getName(), fieldInfo);
		}
		/**
		 * Bugzilla does not list attachement field but it can be suplied on creation
		 */
		createAttachementField(result);
		return result;
	}

	/**
	 * The attachment entry is optional and has no operations and no allowed values.
	 */
	private void createAttachementField(Map<String, BugzillaFieldInfo> result) {
		Set<BugzillaStandardOperation> operationAttach = new HashSet<>();
		BugzillaFieldSchema attachmentFieldSchema = new BugzillaFieldSchema("array", "attachment", "attachment", null,
				null);

		BugzillaFieldInfo attachmentFieldInfo = new BugzillaFieldInfo(ATTACHMENT, false, ATTACHMENT,
				operationAttach, attachmentFieldSchema, null);
		result.put(ATTACHMENT, attachmentFieldInfo);

	}

	/**
	 * debugFieldType must run before getName is read below, because it can rename the field. The
	 * first schema argument is the enum constant name, such as DROP_DOWN, and the third is the
	 * derived type.
	 */
	private BugzillaFieldInfo createField(BugzillaField bzField) {
		Set<BugzillaStandardOperation> operations = new HashSet<>();
		operations.add(BugzillaStandardOperation.SET);
		String fieldType = debugFieldType(bzField);
		BugzillaFieldSchema fieldSchema = new BugzillaFieldSchema(bzField.getType().toString(), null,
				fieldType, null, null);

		BugzillaFieldInfo fieldInfo = new BugzillaFieldInfo(bzField.getName(), bzField.isMandatory(), bzField.getLabel(),
				operations, fieldSchema, bzField.getPossibleValues());

		return fieldInfo;
	}

	/**
	 * Overrides the type for some standard fields: version and target_milestone give "DROP_DOWN",
	 * assigned_to gives "users", and short_desc gives "FREE_TEXT". Other fields keep their own
	 * type name, which is NONE for unknown codes.
	 */
	private String debugFieldType(BugzillaField bzField) {
		String result;
		if ("version".equals(bzField.getName()) || "target_milestone".equals(bzField.getName())) {
			result = FieldType.DROP_DOWN.toString();
		} else if ("assigned_to".equals(bzField.getName())) {
			result = ASSIGNEE;
		} else if ("longdesc".equals(bzField.getName())) {
			result = FieldType.LARGE_TEXT_BOX.toString();
			// Renames the field object itself, so the change persists and a later call no longer
			// sees "longdesc".
			bzField.setName("description");
		} else if ("short_desc".equals(bzField.getName())) {
			result = FieldType.FREE_TEXT.toString();
		} else {
			result = bzField.getType().toString();
		}
		return result;
	}
}
