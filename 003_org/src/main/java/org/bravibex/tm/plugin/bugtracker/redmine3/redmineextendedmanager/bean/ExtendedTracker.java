/*
 * Tracker bean holding the names of its enabled core fields and its custom fields, which turns
 * them into an ordered map describing each issue field for one project. getFields fills the map in
 * a fixed order: tracker, attachment, required core fields, optional core fields, then custom
 * fields. Entries are keyed by field name. The project passed in must really be an
 * ExtendedProject, because the helpers cast it to read priorities, categories, versions and users.
 * Every field except the attachment gets only the SET operation.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean;

import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.Version;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3FieldInfo;
import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3FieldSchema;
import org.bravibex.tm.plugin.bugtracker.redmine3.domain.Redmine3StandardOperation;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.CollectionUtils;

/**
 * API Reminder :
 *
 * Tracker : properties
 *  core_fields:  // field describing the different Field included in the tracker
 * category_id
 * fixed_version_id
 *	priority_id
 *	done_ratio
 *	description // corresponds to the description, what SQUASH refers as description
 *
 * custom_fields:
 *	$ref: '#/definitions/CustomField'
 *	id:
 *
 * CustomField
 * non-required:
 *	- id:
 *	- value:
 *	- format:
 *	- description:
 *	- multiple:
 *	- possible_values:
 *	- default_value:
 *
 * required:
 *	- name:
 *
 */
public class ExtendedTracker extends Tracker {


	private static final String TRACKER = "Tracker";
	private static final String ATTACHMENT = "attachment";
	private static final String DESCRIPTION = "description";
	private static final String CUSTOM_FIELD_PREFIX = "redmine.custom.";
	// 1 - Defining constants

	private static final List<String> REQUIRED_CORE_FIELDS = Arrays.asList("subject",
		"priority",
		"description");

	/**
	 * Eleven choices for done_ratio, in steps of 10 from 0 to 100, kept as strings.
	 */
	private static final List<String> DONE_RATIO_VALUES = Arrays.asList("0", "10", "20", "30", "40",
		"50", "60", "70", "80", "90", "100");

	private static final long serialVersionUID = 1L;
	private static final String CUSTOM_FIELD_MULTIPLE = "multiple";
	private static final String DONE_RATIO = "done_ratio";
	private static final String CATEGORY = "category_id";
	private static final String VERSION = "fixed_version_id";
	private static final String STATUS_OPEN = "open";


	// 2 - Instance and Redmine overriding attributes
	private List<String> coreFields;

	/**
	 * Transient, so Java serialization drops the custom fields while it keeps the core field
	 * names.
	 */
	private transient List<ExtendedCustomField> customFields;


	public List<String> getCoreFields() {
		return CollectionUtils.unModifiableList(coreFields);
	}

	public void setCoreFields(final List<String> core_fields) {
		this.coreFields = core_fields;
	}

	public List<ExtendedCustomField> getCustomFields() {
		return CollectionUtils.unModifiableList(customFields);
	}

	public void setCustomFields(final List<ExtendedCustomField> custom_fields) {
		this.customFields = custom_fields;
	}

	@Override
	public String toString() {
		return "ExtendedTracker [core_fields=" + coreFields + ", custom_fields=" + customFields + ", getId()=" + getId()
			+ ", getName()=" + getName() + "]";
	}

	// Utility methods

	/**
	 * Extract the fields from a ExtendedTracker and return an informative map
	 *
	 * @param redmineProject the project
	 * @return the fields
	 */
	public Map<String, Redmine3FieldInfo> getFields(final Project redmineProject) {
		// A LinkedHashMap keeps insertion order. For core fields category_id, description and
		// done_ratio, the keys come out as Tracker, attachment, subject, priority, description,
		// category_id, done_ratio, followed by the custom field names.
		Map<String, Redmine3FieldInfo> result = new LinkedHashMap<>();

		// Tracker
		createTrackerField(result);

		// Files
		createAttachementField(result);

		// Required core fields
		createRequiredCoreFields(result, redmineProject);

		// Optional core fields (done_ratio, category, version)
		createOptionalCoreFields(result, redmineProject);

		// Custom fields
		createCustomFields(result, redmineProject);

		return result;
	}

	private void createTrackerField(final Map<String, Redmine3FieldInfo> result) {
		Set<Redmine3StandardOperation> operations = new HashSet<>();

		operations.add(Redmine3StandardOperation.SET);


		// Only the third schema slot is set, so the tracker field has no type and no possible
		// values.
		Redmine3FieldSchema trackerFieldSchema = new Redmine3FieldSchema(null, null, TRACKER, null, null);
		Redmine3FieldInfo trackerFieldInfo = new Redmine3FieldInfo(TRACKER, true, TRACKER, operations, trackerFieldSchema, null);
		result.put(TRACKER, trackerFieldInfo);
	}

	private void createAttachementField(final Map<String, Redmine3FieldInfo> result) {
		// The attachment field gets an empty operation set and is not required; its schema is
		// typed "array".
		Set<Redmine3StandardOperation> operationAttach = new HashSet<>();
		Redmine3FieldSchema attachmentFieldSchema = new Redmine3FieldSchema("array", ATTACHMENT, ATTACHMENT, null, null);
		Redmine3FieldInfo attachmentFieldInfo = new Redmine3FieldInfo(ATTACHMENT, false, ATTACHMENT, operationAttach, attachmentFieldSchema, null);
		result.put(ATTACHMENT, attachmentFieldInfo);
	}

	private void createRequiredCoreFields(final Map<String, Redmine3FieldInfo> result, final Project redmineProject) {
		Set<Redmine3StandardOperation> operations = new HashSet<>();
		operations.add(Redmine3StandardOperation.SET);
		// subject, priority and description; only priority has possible values
		for (String requiredCoreField : REQUIRED_CORE_FIELDS) {
			// Subject and description keep a null type and null possible values; only priority is
			// typed and takes its values from the project.
			List<Object> possibleValues = null;
			String type = null;
			if ("priority".equals(requiredCoreField)) {
				// The cast throws ClassCastException when the project is a plain Project.
				possibleValues = new ArrayList<>(((ExtendedProject) redmineProject).getPriority());
				type = requiredCoreField;
			}
			createCoreFieldInfo(result, requiredCoreField, operations, type, true, possibleValues);
		}
	}

	/**
	 * Create optional core field named category,done_ratio,version
	 *
	 * @param result the fields
	 * @param redmineProject the project
	 */
	private void createOptionalCoreFields(final Map<String, Redmine3FieldInfo> result, final Project redmineProject) {
		Set<Redmine3StandardOperation> operations = new HashSet<>();
		operations.add(Redmine3StandardOperation.SET);

		List<String> optionalFields = getCoreFields();
		for (String coreField : optionalFields) {
			// Description is skipped here because it was already added as required; a second put
			// would replace that entry with required set to false.
			if (!coreField.equals(DESCRIPTION)) {
				List<Object> possibleValues = null;
				// The type defaults to the field name, so a core field other than the three
				// handled below is typed but gets null possible values.
				String type = coreField;
				if (DONE_RATIO.equals(coreField)) {
					possibleValues = new ArrayList<>(DONE_RATIO_VALUES);
				} else if (CATEGORY.equals(coreField)) {
					possibleValues = new ArrayList<>(((ExtendedProject) redmineProject).getCategory());
				} else if (VERSION.equals(coreField)) {
					List<Version> possibleVersions = new ArrayList<>(((ExtendedProject) redmineProject).getVersions());
					// Only versions whose status is "open" are offered, in an unmodifiable list.
					// For example, versions with statuses open, locked and closed yield just the
					// open one.
					possibleValues = possibleVersions.stream().filter(version -> STATUS_OPEN.equals(version.getStatus())).collect(Collectors.toUnmodifiableList());
				}
				createCoreFieldInfo(result, coreField, operations, type, false, possibleValues);
			}
		}
	}

	/**
	 * Create custom field
	 *
	 * @param result the fields
	 * @param redmineProject the project
	 */
	private void createCustomFields(final Map<String, Redmine3FieldInfo> result, final Project redmineProject) {
		Set<Redmine3StandardOperation> operations = new HashSet<>();
		operations.add(Redmine3StandardOperation.SET);
		for (ExtendedCustomField customField : getCustomFields()) {
			// Custom fields limited to other projects are left out of the map entirely.
			if (customField.isAvailableForProject(redmineProject)) {
				List<Object> possibleValues = getPossibleValuesForCustomField(customField, redmineProject);
				createCustomField(result, customField, operations, possibleValues);
			}
		}
	}

	/**
	 * Only the list, user, version and bool formats get possible values; any other format, such as
	 * free text, returns null. Unlike fixed_version_id, a version custom field offers every
	 * version of the project, whatever its status.
	 */
	private List<Object> getPossibleValuesForCustomField(final ExtendedCustomField customField, final Project redmineProject) {
		List<Object> possibleValues = null;

		String customType = customField.getFieldFormat();
		if ("list".equals(customType)) {
			possibleValues = new ArrayList<>(customField.getPossibleValues());
		} else if ("user".equals(customType)) {
			possibleValues = new ArrayList<>(((ExtendedProject) redmineProject).getUsers());
		} else if ("version".equals(customType)) {
			possibleValues = new ArrayList<>(((ExtendedProject) redmineProject).getVersions());
		} else if ("bool".equals(customType)) {
			List<Boolean> bools = new ArrayList<>();
			bools.add(Boolean.FALSE);
			bools.add(Boolean.TRUE);
			// Booleans are offered in the order false, true.
			possibleValues = new ArrayList<>(bools);
		}
		return possibleValues;
	}

	private void createCustomField(final Map<String, Redmine3FieldInfo> result, final ExtendedCustomField customField, final Set<Redmine3StandardOperation> operations, final Iterable<Object> allowedValues) {
		// The fourth schema slot becomes "redmine.custom.multiple" for multi-valued fields, while
		// the first slot always keeps the format. A multiple "list" field gets
		// "redmine.custom.list" and "redmine.custom.multiple".
		String custom = CUSTOM_FIELD_PREFIX + customField.getFieldFormat();
		// case custom list of values, allowed_values list named multiple
		if (customField.isMultiple()) {
			custom = CUSTOM_FIELD_PREFIX + CUSTOM_FIELD_MULTIPLE;
		}
		Redmine3FieldSchema fieldSchema = new Redmine3FieldSchema(CUSTOM_FIELD_PREFIX + customField.getFieldFormat(), null, null, custom, (long) customField.getId());
		Redmine3FieldInfo fieldInfo = new Redmine3FieldInfo(customField.getName(), customField.isRequired(),
			customField.getName(), operations, fieldSchema, allowedValues);
		// The field is keyed by its name, so a custom field sharing a name with an earlier entry
		// replaces it in that entry's original position.
		result.put(customField.getName(), fieldInfo);
	}

	private void createCoreFieldInfo(final Map<String, Redmine3FieldInfo> result, final String name, final Set<Redmine3StandardOperation> operations, final String type, final boolean required, final Iterable<Object> allowedValues) {
		// Core field schemas carry the type in the first slot and the field name in the third.
		Redmine3FieldSchema fieldSchema = new Redmine3FieldSchema(type, null, name, null, null);
		Redmine3FieldInfo fieldInfo = new Redmine3FieldInfo(name, required, name, operations, fieldSchema, allowedValues);
		result.put(name, fieldInfo);
	}
}
