package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.bravibex.tm.bugtracker.advanceddomain.CommonConfigurationKey;
import org.bravibex.tm.bugtracker.advanceddomain.DelegateCommand;
import org.bravibex.tm.bugtracker.advanceddomain.InputType;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.command.DelegateCommands;

/**
 * Maps Bugzilla field types to Squash widgets and their configuration.
 * @see BugzillaEntityMapping
 *
 */
@Component
public class BugzillaWidgetMapping {

	/**
	 * This holds a per-thread project key. It is set by
	 * BugzillaToSquashEntityConverter.convertToSquashProject and read when building special
	 * params. It is never cleared here, so a thread keeps the last key it was given.
	 */
	private final ThreadLocal<String> projectKeyHolder = new ThreadLocal<>();

	private static final Map<String, String> WIDGET_MAP = new HashMap<>();
	private static final Map<String, Map<String, String>> ADDITIONAL_PARAMS = new HashMap<>();


	static {
		// from system
		WIDGET_MAP.put("BUG_ID", InputType.TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("DATE_PICKER", InputType.TypeName.DATE_PICKER.value);
		WIDGET_MAP.put("DATE_TIME", InputType.TypeName.DATE_TIME.value);
		WIDGET_MAP.put("DROP_DOWN", InputType.TypeName.DROPDOWN_LIST.value);
		WIDGET_MAP.put("FREE_TEXT", InputType.TypeName.TEXT_FIELD.value);
		WIDGET_MAP.put("LARGE_TEXT_BOX", InputType.TypeName.TEXT_AREA.value);
		WIDGET_MAP.put("MULTIPLE_SELECTION_BOX", InputType.TypeName.MULTI_SELECT.value);
		WIDGET_MAP.put("INTEGER", InputType.TypeName.TEXT_FIELD.value);

		// from custom
		WIDGET_MAP.put("attachment", InputType.TypeName.FILE_UPLOAD.value);

		// games with users
		WIDGET_MAP.put("users", InputType.TypeName.TEXT_FIELD.value);

		/*
		 * config: datepicker must be provided with a format parameter which has to be something like Java expects.
		 */
		Map<String, String> datepickerformat = new HashMap<>(1);
		datepickerformat.put(CommonConfigurationKey.FORMAT.value, "yyyy-MM-dd");

		ADDITIONAL_PARAMS.put(InputType.TypeName.DATE_PICKER.value, datepickerformat);


	}

	public ThreadLocal<String> getProjectKeyHolder() {
		return projectKeyHolder;
	}

	/**
	 * Will return the corresponding squash widget, or defaults to {@link InputType#UNKNOWN}.
	 *
	 * The input is the lowest level bugzilla field, to distinguish between fields or field types.
	 *
	 *
	 * @param redmineName
	 * @return
	 */
	public String getCorrespondingSquashWidget(String redmineName) {
		String widgetName = WIDGET_MAP.get(redmineName);
		return (widgetName != null) ? widgetName : InputType.TypeName.UNKNOWN.value;
	}

	/**
	 *
	 * Not all widgets need string parameters for further configuration. This method return the
	 * parameters it can find in the stored mapping, which may be empty but cannot be null.
	 *
	 * @param inputType
	 * @return
	 */
	public Map<String, String> getAdditionalParams(InputType inputType){
		Map<String, String> finalParams = new HashMap<>();
		// Params are merged in order: those for the Squash name, then the original name, then
		// special params. A later source overwrites an earlier one on the same key.
		Map<String, String> params = ADDITIONAL_PARAMS.get(inputType.getName());
		if (params!=null){
			finalParams.putAll(params);
		}
		params = ADDITIONAL_PARAMS.get(inputType.getOriginal());
		if (params!=null){
			finalParams.putAll(params);
		}
		params = getSpecialParams(inputType.getOriginal());
		if (params !=null ){
			finalParams.putAll(params);
		}
		return finalParams;

	}

	private Map<String, String> getSpecialParams(String name){
		// Returns null for every name except "users".
		Map<String, String> toReturn = null;
		// special games with threadlocals again... this time we need the project key to use it in the delegate commands
		String projectKey = projectKeyHolder.get();


		// assignable users
		if ("users".equals(name)){
			toReturn = new HashMap<>(1);
			// projectKey is null if convertToSquashProject has not run on this thread.
			DelegateCommand searchCommand = DelegateCommands.buildSearchAssignableCommand(projectKey);
			toReturn.put(CommonConfigurationKey.ONCHANGE.value, searchCommand.getCommand());
		}

		return toReturn;
	}



}
