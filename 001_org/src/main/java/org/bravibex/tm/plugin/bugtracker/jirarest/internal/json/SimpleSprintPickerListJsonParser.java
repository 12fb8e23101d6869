package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import java.util.ArrayList;
import java.util.List;

import jirarest.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jirarest.org.codehaus.jettison.json.JSONArray;
import jirarest.org.codehaus.jettison.json.JSONException;
import jirarest.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the sprint picker's answer: {@code {"suggestions": [{"id", "name", "stateKey"}…], "allMatches": […]}}.
 */
public class SimpleSprintPickerListJsonParser implements JsonObjectParser<SimpleSprintPickerList> {

	@Override
	public SimpleSprintPickerList parse(JSONObject json) throws JSONException {
		// Either array may be missing and then gives an empty list, so tallySprints never meets
		// null.
		return new SimpleSprintPickerList(parseSprints(json.optJSONArray("suggestions")),
			parseSprints(json.optJSONArray("allMatches")));
	}

	private List<SimpleSprint> parseSprints(JSONArray json) throws JSONException {
		List<SimpleSprint> sprints = new ArrayList<>();
		for (int i = 0; json != null && i < json.length(); i++) {
			JSONObject sprint = json.getJSONObject(i);
			// An entry without id or name throws JSONException and fails the whole answer;
			// stateKey may be absent.
			sprints.add(new SimpleSprint(sprint.getLong("id"), sprint.getString("name"), sprint.optString("stateKey", null)));
		}
		return sprints;
	}
}
