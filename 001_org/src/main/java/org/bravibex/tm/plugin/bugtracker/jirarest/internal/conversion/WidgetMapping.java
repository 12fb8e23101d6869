package org.bravibex.tm.plugin.bugtracker.jirarest.internal.conversion;

import java.util.HashMap;
import java.util.Map;

import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.InputType.TypeName;
import org.bravibex.tm.plugin.bugtracker.jirarest.internal.DelegateCommands;

/**
 * The widget of the report form for each Jira field: by the system field, or by the type of the custom field; and the
 * search command that the assignee, reporter and epic link widgets send as the user types.
 */
final class WidgetMapping {

	/**
	 * Kept as the full type name, with no CUSTOM prefix, both as a WIDGETS key and as a case of
	 * configuration().
	 */
	static final String GH_SPRINT = "com.pyxis.greenhopper.jira:gh-sprint";

	static final String GH_EPIC_LINK = "com.pyxis.greenhopper.jira:gh-epic-link";

	/**
	 * Prefix of Jira's built-in custom field types: the keys built on it are whole type names, so
	 * a lookup needs the full string.
	 */
	private static final String CUSTOM = "com.atlassian.jira.plugin.system.customfieldtypes:";

	private static final Map<String, TypeName> WIDGETS = new HashMap<>();

	static {
		WIDGETS.put("summary", TypeName.TEXT_FIELD);
		WIDGETS.put("description", TypeName.TEXT_AREA);
		WIDGETS.put("environment", TypeName.TEXT_AREA);
		WIDGETS.put("priority", TypeName.DROPDOWN_LIST);
		// A text field that searches as the user types, through the command that configuration()
		// adds; the same goes for the reporter and the epic link.
		WIDGETS.put("assignee", TypeName.TEXT_FIELD);
		WIDGETS.put("reporter", TypeName.TEXT_FIELD);
		WIDGETS.put("duedate", TypeName.DATE_PICKER);
		WIDGETS.put("labels", TypeName.FREE_TAG_LIST);
		WIDGETS.put("components", TypeName.MULTI_SELECT);
		WIDGETS.put("versions", TypeName.MULTI_SELECT);
		WIDGETS.put("fixVersions", TypeName.MULTI_SELECT);
		WIDGETS.put("security", TypeName.DROPDOWN_LIST);
		WIDGETS.put("attachment", TypeName.FILE_UPLOAD);
		WIDGETS.put(CUSTOM + "textfield", TypeName.TEXT_FIELD);
		WIDGETS.put(CUSTOM + "textarea", TypeName.TEXT_AREA);
		WIDGETS.put(CUSTOM + "url", TypeName.TEXT_FIELD);
		WIDGETS.put(CUSTOM + "float", TypeName.TEXT_FIELD);
		WIDGETS.put(CUSTOM + "userpicker", TypeName.TEXT_FIELD);
		WIDGETS.put(CUSTOM + "select", TypeName.DROPDOWN_LIST);
		WIDGETS.put(CUSTOM + "radiobuttons", TypeName.DROPDOWN_LIST);
		WIDGETS.put(CUSTOM + "version", TypeName.DROPDOWN_LIST);
		WIDGETS.put(CUSTOM + "multiselect", TypeName.MULTI_SELECT);
		WIDGETS.put(CUSTOM + "multicheckboxes", TypeName.MULTI_SELECT);
		WIDGETS.put(CUSTOM + "multiversion", TypeName.MULTI_SELECT);
		WIDGETS.put(CUSTOM + "datepicker", TypeName.DATE_PICKER);
		WIDGETS.put(CUSTOM + "labels", TypeName.FREE_TAG_LIST);
		WIDGETS.put(GH_SPRINT, TypeName.DROPDOWN_LIST);
		WIDGETS.put(GH_EPIC_LINK, TypeName.TEXT_FIELD);
	}

	private WidgetMapping() {
	}

	/**
	 * @param original the system field or the custom field type
	 * @return the widget's name, {@code unknown} for a field that the form can't edit
	 */
	static String widget(String original) {
		// Any field or type absent from the map, null included, maps to UNKNOWN.
		return WIDGETS.getOrDefault(original, TypeName.UNKNOWN).value;
	}

	/**
	 * @return the widget's configuration: the search command of the assignee, reporter and epic link fields
	 */
	static Map<String, String> configuration(String original, String projectKey) {
		Map<String, String> configuration = new HashMap<>();
		// A String switch throws NullPointerException on a null original, where widget() would
		// answer unknown.
		String command = switch (original) {
			case "assignee" -> DelegateCommands.buildSearchAssignableCommand(projectKey).getCommand();
			case "reporter" -> DelegateCommands.buildSearchReporterCommand().getCommand();
			case GH_EPIC_LINK -> DelegateCommands.buildSearchEpicCommand(projectKey).getCommand();
			default -> null;
		};
		// A field with no search command gets an empty map, never null.
		if (command != null) {
			configuration.put(CommonConfigurationKey.ONCHANGE.value, command);
		}
		return configuration;
	}
}
