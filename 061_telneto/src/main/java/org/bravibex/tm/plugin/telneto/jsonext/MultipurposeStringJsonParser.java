package org.bravibex.tm.plugin.telneto.jsonext;

import telneto.org.codehaus.jettison.json.JSONException;
import telneto.org.codehaus.jettison.json.JSONObject;

/**
 * Various fields typed as string in JIRA REST api may be composed of different types of values. This parser guesses
 * which one represents the value.
 *
 */
public class MultipurposeStringJsonParser implements JsonPrimitiveParser<String> {

	private static final String STRINGFIED_SPRINT_MARKER = "greenhopper.service.sprint.Sprint";

	private ValueHandler handler = null;

	@Override
	public String parse(Object json) throws JSONException {
		// The handler is chosen from the first value only and reused for all later values, so one
		// instance must only see one kind of value and is not thread-safe.
		if (handler == null) {
			initHandler(json);
		}

		return handler.handle(json);
	}

	private void initHandler(Object json) {
		// A JSONObject is read through its "value" entry; a String is checked for the sprint
		// marker to pick between the two string handlers.
		if (JSONObject.class.isAssignableFrom(json.getClass())) {
			handler = SIMPLE_OBJECT_HANDLER;
		} else if (json instanceof String) {
			if (((String) json).contains(STRINGFIED_SPRINT_MARKER)) {
				handler = STRINGIFIED_SPRINT_HANDLER;
			} else {
				handler = PLAIN_STRING_HANDLER;
			}
		} else {
			// A null argument throws a NullPointerException at getClass above, not this exception.
			throw new IllegalArgumentException(
					"expected a String or a JSONObject but got '" + json.getClass().getName() + "'");
		}
	}

	@FunctionalInterface
	private static interface ValueHandler {
		String handle(Object value) throws JSONException;
	}

	private static final ValueHandler SIMPLE_OBJECT_HANDLER = (value) -> {
		JSONObject object = (JSONObject) value;
		return object.getString("value");
	};

	public static final String NAME_MARKER = "name=";
	public static final String START_DATE_MARKER = ",startDate=";

	// note : stringified sprints will only provide their name.
	// TODO We might also be able to parse the whole stringified sprint in the
	// future.
	private static final ValueHandler STRINGIFIED_SPRINT_HANDLER = (value) -> {
		String string = (String) value;
		// For "...name=S1,startDate=..." this returns "S1". If ",startDate=" is missing after the
		// name, indexOf gives -1 and substring throws.
		int idxName = string.indexOf(NAME_MARKER);
		int idxStartDate = string.indexOf(START_DATE_MARKER, idxName);
		return string.substring(idxName + NAME_MARKER.length(), idxStartDate);
	};

	private static final ValueHandler PLAIN_STRING_HANDLER = (value) -> (String) value;
}
