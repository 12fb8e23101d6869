/*
 * Maps Jira field identifiers to widget type names and builds the extra configuration parameters
 * attached to each input type. The lookup tables are static and filled once when the class loads,
 * so all instances share them. getAdditionalParams merges three layers in order: parameters keyed
 * by the input type's name, then those keyed by its original name, then per-call onchange search
 * commands for the assignee and epic-link fields. Later layers overwrite keys set by earlier ones.
 * The last layer reads the project key from a per-thread holder, so the calling thread must set
 * that value before asking for parameters, or the commands are built with a null key.
 */
package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.conversion;

import java.util.HashMap;
import java.util.Map;

import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.bugtracker.advanceddomain.InputType.TypeName;
import org.bravibex.tm.plugin.bugtracker.jiracloud.internal.extension.DelegateCommands;

class WidgetMapping {

	/**
	 * getSpecialParams compares this key in its InputType.formatName form, not raw, against the
	 * input type's original name.
	 */
	public static final String GH_EPIC_LINK = "com.pyxis.greenhopper.jira:gh-epic-link";
	/**
	 * Keys are Jira system field ids or custom field type keys; values are widget type name
	 * strings. Names absent from the table resolve to UNKNOWN.
	 */
	private static final Map<String, String> WIDGET_MAP = new HashMap<>();
	/**
	 * Keys may be a widget type name, a plain field id or a formatted field key; each value map is
	 * copied entry by entry into a fresh result, so callers never receive these inner maps.
	 */
	private static final Map<String, Map<String, String>> ADDITIONAL_PARAMS = new HashMap<>();

	/**
	 * Each thread sees its own project key through this holder. The setter below replaces the
	 * holder object itself, not the value held for the current thread.
	 */
	private ThreadLocal<String> projectKeyHolder = new ThreadLocal<>();

	ThreadLocal<String> getProjectKeyHolder() {
		return projectKeyHolder;
	}

	void setProjectKeyHolder(ThreadLocal<String> projectKeyHolder) {
		this.projectKeyHolder = projectKeyHolder;
	}

	/**
	 * For example, "summary" yields the TEXT_FIELD value and any unmapped name yields the UNKNOWN
	 * value instead of null.
	 */
	String getCorrespondingSquashWidget(String jiraName) {
		String widgetName;

		widgetName = WIDGET_MAP.get(jiraName);

		return ((widgetName != null) ? widgetName : TypeName.UNKNOWN.value);
	}

	/**
	 * The result is always a new map, empty when no layer matches. If the name-keyed and
	 * original-keyed entries share a key, the original-keyed value wins, and an ONCHANGE from
	 * getSpecialParams overrides any ONCHANGE from the static table.
	 */
	Map<String, String> getAdditionalParams(InputType inputType) {

		Map<String, String> finalParams = new HashMap<>();
		Map<String, String> params;

		// look for params for elaborated names
		params = ADDITIONAL_PARAMS.get(inputType.getName());
		if (params != null) {
			finalParams.putAll(params);
		}

		// look for params for original names, which overrides the formers.
		params = ADDITIONAL_PARAMS.get(inputType.getOriginal());
		if (params != null) {
			finalParams.putAll(params);
		}

		// look for special, contextual params
		params = getSpecialParams(inputType.getOriginal());
		if (params != null) {
			finalParams.putAll(params);
		}

		return finalParams;
	}

	/**
	 * name must not be null, since equals is called on it. "assignee" is matched raw, while the
	 * epic link is matched in formatted form. Both build their command per call with the current
	 * thread's project key.
	 */
	private Map<String, String> getSpecialParams(String name) {

		DelegateCommand searchCommand;
		Map<String, String> toReturn;

		// Read once before branching. The value is null if this thread never set it.
		String projectKey = projectKeyHolder.get();

		if (name.equals("assignee")) {
			toReturn = new HashMap<>(1);
			searchCommand = DelegateCommands.buildSearchAssignableCommand(projectKey);
			toReturn.put(CommonConfigurationKey.ONCHANGE.value, searchCommand.getCommand());
		} else if (name.equals(InputType.formatName(GH_EPIC_LINK))) {
			toReturn = new HashMap<>(1);
			searchCommand = DelegateCommands.buildSeachEpicCommand(projectKey);
			toReturn.put(CommonConfigurationKey.ONCHANGE.value, searchCommand.getCommand());
		} else {
			// Null tells getAdditionalParams to add nothing for this layer.
			toReturn = null;
		}

		return toReturn;
	}

	// **************************** static initialization *****************************************

	static {
		// the 'default' mapping
		WIDGET_MAP.put("issuetype", TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("duedate", TypeName.DATE_PICKER.value);
		WIDGET_MAP.put("priority", TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("project", TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("attachment", TypeName.FILE_UPLOAD.value);
		WIDGET_MAP.put("labels", TypeName.FREE_TAG_LIST.value);
		WIDGET_MAP.put("components", TypeName.TAG_LIST.value);
		WIDGET_MAP.put("versions", TypeName.TAG_LIST.value);
		WIDGET_MAP.put("fixVersions", TypeName.TAG_LIST.value);
		WIDGET_MAP.put("description", TypeName.TEXT_AREA.value);
		WIDGET_MAP.put("environment", TypeName.TEXT_AREA.value);
		// The reporter is a plain text field here, but ADDITIONAL_PARAMS below gives it an
		// onchange search command.
		WIDGET_MAP.put("reporter", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("summary", TypeName.TEXT_FIELD.value);
		// The assignee stays a text field; its onchange search command comes from getSpecialParams
		// because it depends on the project key.
		WIDGET_MAP.put("assignee", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("security", TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("parent", TypeName.TEXT_FIELD.value);

		// jira custom fields
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:datetime", TypeName.DATE_TIME.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:readonlyfield", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:float", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:url", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:multiuserpicker", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:version", TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:multiselect", TypeName.MULTI_SELECT.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:grouppicker", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:project", TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:textarea", TypeName.TEXT_AREA.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:textfield", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:multicheckboxes", TypeName.CHECKBOX_LIST.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:radiobuttons", TypeName.RADIO_BUTTON.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:select", TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:importid", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:userpicker", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:cascadingselect", TypeName.CASCADING_SELECT.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:multiversion", TypeName.TAG_LIST.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:multigrouppicker", TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:datepicker", TypeName.DATE_PICKER.value);
		WIDGET_MAP.put("com.atlassian.jira.plugin.system.customfieldtypes:labels", TypeName.FREE_TAG_LIST.value);

		// fisheye plugin fields
		WIDGET_MAP.put("com.atlassian.jirafisheyeplugin:jobcheckbox", TypeName.CHECKBOX.value);
		WIDGET_MAP.put("com.atlassian.jirafisheyeplugin:hiddenjobswitch", TypeName.TEXT_FIELD.value);

		// jira-importer plugin
		WIDGET_MAP.put("com.atlassian.jira.plugins.jira-importers-plugin:bug-importid", TypeName.TEXT_FIELD.value);

		// greenhopper
		WIDGET_MAP.put("com.pyxis.greenhopper.jira:gh-sprint", TypeName.DROPDOWN_LIST.value);

		// jira agile
		WIDGET_MAP.put("com.pyxis.greenhopper.jira:gh-epic-link", TypeName.TEXT_FIELD.value);

		// ---------------------------------- now the additional params ---------------

		// additional parameters for date-pickers : left empty.
		Map<String, String> datepickerformat = new HashMap<>(1);
		ADDITIONAL_PARAMS.put(TypeName.DATE_PICKER.value, datepickerformat);

		// the jira textfield is registered under its escaped, fully qualified name
		Map<String, String> jiraTextFieldParams = new HashMap<>(1);

		// WIDGET_MAP stores this key raw while this table stores it formatted, so each lookup
		// expects a different spelling of the same name.
		String escapedOriginalTextFieldName = InputType.formatName("com.atlassian.jira.plugin.system.customfieldtypes:textfield");

		ADDITIONAL_PARAMS.put(escapedOriginalTextFieldName, jiraTextFieldParams);

		// when the reporter changes, a reporter search command is triggered
		Map<String, String> reporterParams = new HashMap<>(1);
		// Unlike the assignee and epic commands, this one takes no project key and is built once
		// at class load, then shared by every call.
		reporterParams.put(CommonConfigurationKey.ONCHANGE.value, DelegateCommands.buildSearchReporterCommand().getCommand());
		ADDITIONAL_PARAMS.put("reporter", reporterParams);

	}

}
