/*
 * Holds the field mappings that actually apply for one synchronisation. Each mapping links a
 * SquashTM field to a Jira field id, or to null when the Jira field was not found. It also holds
 * the epic link and sprint field ids and the value mappings. The query methods derive the set of
 * Jira fields to request and flag custom or missing fields.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * This class registers the field mappings, as they will effectively occur between SquashTM and Jira
 * (unlike the Configuration object which may contain name of fields that can't be found by the
 * plugin).
 *
 * You can register a new mapping through the "addEffectiveMapping" method. A mapping for a
 * custom field, such as a select field, may be completed with "addCustomInfos".
 *
 * A series of dedicated getters and boolean methods helps code the information contained here.
 */
public class SynchronisationEffectiveConfiguration {

	public static final String EFFECTIVE_EPIC_LINK_KEY = "(internal - Epic link)";
	public static final String EPIC_LINK_SCHEMA_NAME = "com.pyxis.greenhopper.jira:gh-epic-link";

	private String epicLinkId = null;
	private String epicLinkName = null;

	private String sprintFieldId = null;

	/**
	 * Keyed by SquashTM field name, so each SquashTM field has at most one mapping.
	 */
	private Map<String, EffectiveMapping> fieldMappings = new HashMap<>();
	private ValueMappings valueMappings = new ValueMappings();

	public String getEpicLinkId() {
		return epicLinkId;
	}

	public void setEpicLinkId(String epicLinkId) {
		this.epicLinkId = epicLinkId;
	}

	public String getEpicLinkName() {
		return epicLinkName;
	}

	public void setEpicLinkName(String epicLinkName) {
		this.epicLinkName = epicLinkName;
	}

	public Map<String, EffectiveMapping> getFieldMappings() {
		return fieldMappings;
	}

	/**
	 * Stores the given map itself, so later addEffectiveMapping calls write into the caller's map.
	 */
	public void setFieldMappings(Map<String, EffectiveMapping> fieldMappings) {
		this.fieldMappings = fieldMappings;
	}

	/**
	 * Registers a new mapping.
	 */
	public void addEffectiveMapping(String squashField, String jiraField, boolean isCustom) {
		// Registering the same SquashTM field again replaces the earlier mapping.
		this.fieldMappings.put(squashField, new EffectiveMapping(squashField, jiraField, isCustom));
	}

	public void setValueMappings(ValueMappings valueMappings) {
		this.valueMappings = valueMappings;
	}

	public ValueMappings getValueMappings() {
		return valueMappings;
	}

	public boolean hasCustomFields() {
		// Null entries are skipped. The first custom mapping found returns true.
		for (EffectiveMapping e : fieldMappings.values()) {
			if (e != null && e.isCustom()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Collects the Jira field ids of valid mappings, plus the sprint field when it is not blank.
	 * The set merges duplicates, so two SquashTM fields mapped to one Jira field give a single
	 * entry.
	 */
	public Set<String> getQueryFields() {
		Set<String> fields = new HashSet<>();
		for (EffectiveMapping m : fieldMappings.values()) {
			if (!m.invalid()) {
				fields.add(m.getJiraField());
			}
		}
		if (StringUtils.isNotBlank(sprintFieldId)) {
			fields.add(sprintFieldId);
		}
		return fields;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{ \n");
		builder.append("\tepic link id : ").append(epicLinkId).append(",\n");
		builder.append("\tepic link name : ").append(epicLinkName).append(",\n");
		// The sprint field id is not included in this output.
		builder.append("\tfields : [\n");

		for (EffectiveMapping m : fieldMappings.values()) {
			builder.append("\t\t").append(m.toString()).append(",\n");
		}

		builder.append("\t]");
		builder.append("\n}");
		return builder.toString();
	}

	/**
	 * Returns true as soon as one mapping has no Jira field.
	 */
	public boolean hasSomeJirafieldsNotfound() {
		for (EffectiveMapping m : fieldMappings.values()) {
			if (m.invalid()) {
				return true;
			}
		}
		return false;
	}

	public String getSprintFieldId() {
		return sprintFieldId;
	}

	public void setSprintFieldId(String sprintFieldId) {
		this.sprintFieldId = sprintFieldId;
	}

	public boolean hasValidSprintField() {
		return StringUtils.isNotBlank(sprintFieldId);
	}

	// ************************** nested class ****************************

	public static final class EffectiveMapping {

		private String squashField;
		private String jiraField;
		private boolean isCustom;

		// for custom fields
		private String type;
		/**
		 * Set only through addCustomInfos or setItems. It stays null for native fields, and
		 * toString prints it only for custom mappings.
		 */
		private String items;

		public EffectiveMapping() {
			super();
		}

		public EffectiveMapping(String squashField, String jiraField, boolean isCustom) {
			this.squashField = squashField;
			this.jiraField = jiraField;
			this.isCustom = isCustom;
		}


		public String getSquashField() {
			return squashField;
		}

		public void setSquashField(String squashField) {
			this.squashField = squashField;
		}

		public String getJiraField() {
			return jiraField;
		}

		public void setJiraField(String jiraField) {
			this.jiraField = jiraField;
		}

		public boolean isCustom() {
			return isCustom;
		}

		public boolean isNative() {
			return !isCustom;
		}

		public void setCustom(boolean isCustom) {
			this.isCustom = isCustom;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getItems() {
			return items;
		}

		public void setItems(String items) {
			this.items = items;
		}

		/**
		 * A mapping is invalid exactly when no Jira field was resolved. A non-null but blank id
		 * still counts as valid.
		 */
		public boolean invalid() {
			if (jiraField == null) {
				return true;
			}
			return false;

		}

		public void addCustomInfos(String type, String items) {
			this.type = type;
			this.items = items;
		}

		@Override
		public String toString() {
			String tostr;
			if (invalid()) {
				tostr = "{ " + squashField + " : (not found - invalid" + ") }";
			} else {
				// For example, a custom mapping prints as "{ squashField : jiraField (custom, type
				// : 'T', items : 'I') }", while a native one prints "(native)".
				String detail = (!isCustom) ? "native" : "custom, type : '" + type + "', items : '" + items + "'";
				tostr = "{ " + squashField + " : " + jiraField + " (" + detail + ") }";
			}

			return tostr;
		}
	}


}
