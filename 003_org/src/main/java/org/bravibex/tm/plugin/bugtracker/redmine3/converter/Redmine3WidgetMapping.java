package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.plugin.bugtracker.redmine3.command.DelegateCommands;

/**
 * Maps the names of redmine widgets to Squash advanced domain widget names (Redmine -> Squash).
 * <p>
 * Some widgets will be converted with additional parameters if needed.
 *
 */
@Component
public class Redmine3WidgetMapping {

	/**
	 * This is used to hold the current project's key in context, this project will be passed to a command that allows
	 * filtering assignable users and reporters.
	 */
	private final ThreadLocal<String> projectKeyHolder = new ThreadLocal<>();

	/**
	 * Filled once in the static block and only read afterwards.
	 */
	private static final Map<String, String> WIDGET_MAP = new HashMap<>();
	private static final Map<String, Map<String, String>> ADDITIONAL_PARAMS = new HashMap<>();

	static {

		// Standard Fields
		WIDGET_MAP.put("subject", InputType.TypeName.TEXT_FIELD.value);
		// Keys are Redmine system field names or "redmine.custom.*" custom type names, matching
		// the name chosen in redmine2SquashInputType.
		WIDGET_MAP.put("description", InputType.TypeName.TEXT_AREA.value);
		WIDGET_MAP.put("status", InputType.TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("priority", InputType.TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("assigned_to_id", InputType.TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("parent_issue_id", InputType.TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("estimated_hours", InputType.TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("done_ratio", InputType.TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("fixed_version_id", InputType.TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("category_id", InputType.TypeName.DROPDOWN_LIST.value);


		// Standard Widgets
		WIDGET_MAP.put("start_date", InputType.TypeName.DATE_PICKER.value);
		WIDGET_MAP.put("due_date", InputType.TypeName.DATE_PICKER.value);
		WIDGET_MAP.put("attachment", InputType.TypeName.FILE_UPLOAD.value);

		// Custom Fields
		WIDGET_MAP.put("redmine.custom.list", InputType.TypeName.DROPDOWN_LIST.value);

		WIDGET_MAP.put("redmine.custom.string", InputType.TypeName.TEXT_FIELD.value);
		// Integer custom fields get an integer widget, while float ones stay text fields but still
		// get "number" as data type from the converter.
		WIDGET_MAP.put("redmine.custom.int", InputType.TypeName.INTEGER.value);
		WIDGET_MAP.put("redmine.custom.user", InputType.TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("redmine.custom.version", InputType.TypeName.DROPDOWN_LIST.value);

		WIDGET_MAP.put("redmine.custom.date", InputType.TypeName.DATE_PICKER.value);
		WIDGET_MAP.put("redmine.custom.float", InputType.TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("redmine.custom.text", InputType.TypeName.TEXT_AREA.value);
		WIDGET_MAP.put("redmine.custom.link", InputType.TypeName.TEXT_FIELD.value);
		// Booleans are rendered as a dropdown list.
		WIDGET_MAP.put("redmine.custom.bool", InputType.TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("redmine.custom.multiple", InputType.TypeName.MULTI_SELECT.value);

		// date pickers get an (empty) additional parameter set
		Map<String, String> datepickerformat = new HashMap<>(1);
		// Lookup key is the Squash widget name, so this set applies to every date picker
		// regardless of the Redmine field.
		ADDITIONAL_PARAMS.put(InputType.TypeName.DATE_PICKER.value, datepickerformat);
	}

	/**
	 * Since issues search commands requires the projectkey, and since the projectkey is fetched at the beginning of the
	 * schemes recovery routines,
	 * this thread local will be useful to propagate the projectKey with the related Field built from that projectKey.
	 */
	public ThreadLocal<String> getProjectKeyHolder() {
		// The holder is per thread; a value set for one project stays on that thread until
		// overwritten.
		return projectKeyHolder;
	}


	/**
	 * Will translate a Redmine widget (system or custom) name to Squash name, or fallback on the unknown widget.
	 */
	public String getCorrespondingSquashWidget(final String redmineName) {
		String widgetName = WIDGET_MAP.get(redmineName);
		// Unmapped or null names fall back to the unknown widget, never null.
		return (widgetName != null) ? widgetName : InputType.TypeName.UNKNOWN.value;
	}


	/**
	 * This is the default method for recovering additional params. It will recover :<br/> - inputtype params<br/> - original name params<br/> -
	 * special params<br/>
	 */
	public Map<String, String> getAdditionalParams(final InputType inputType) {

		// Later sources win on duplicate keys: widget name first, then original name, then special
		// parameters.
		Map<String, String> finalParams = new HashMap<>();
		Map<String, String> params = ADDITIONAL_PARAMS.get(inputType.getName());
		if (params != null) {
			finalParams.putAll(params);
		}

		params = ADDITIONAL_PARAMS.get(inputType.getOriginal());
		if (params != null) {
			finalParams.putAll(params);
		}

		params = getSpecialParams(inputType.getOriginal());
		if (params != null) {
			finalParams.putAll(params);
		}

		return finalParams;

	}

	/**
	 * This method is useful to configure the "special" fields, which might require additional informations that needs to be generated dynamically.
	 */
	private Map<String, String> getSpecialParams(final String name) {

		Map<String, String> toReturn = null;

		// Read from the thread local set during project conversion; null if none was set on this
		// thread.
		String projectKey = projectKeyHolder.get();

		// Only the assignee and reporter fields get an on-change search command; every other name
		// returns null.
		if ("assigned_to_id".equals(name)) {
			toReturn = new HashMap<>(1);
			DelegateCommand searchCommand = DelegateCommands.buildSearchAssignableCommand(projectKey);
			toReturn.put(CommonConfigurationKey.ONCHANGE.value, searchCommand.getCommand());
		} else if ("reporter".equals(name)) {
			toReturn = new HashMap<>(1);
			DelegateCommand searchCommand = DelegateCommands.buildSearchReporterCommand(projectKey);
			toReturn.put(CommonConfigurationKey.ONCHANGE.value, searchCommand.getCommand());
		}

		return toReturn;

	}

}
