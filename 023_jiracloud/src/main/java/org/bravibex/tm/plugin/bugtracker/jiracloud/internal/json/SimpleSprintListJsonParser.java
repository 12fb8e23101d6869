package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

import java.util.ArrayList;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jiracloud.org.codehaus.jettison.json.JSONArray;
import jiracloud.org.codehaus.jettison.json.JSONException;
import jiracloud.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the sprints of a board, {@code {"values": [{"id", "name", "state"}…]}}.
 */
public class SimpleSprintListJsonParser implements JsonObjectParser<List<SimpleSprint>> {

	@Override
	public List<SimpleSprint> parse(JSONObject json) throws JSONException {
		List<SimpleSprint> sprints = new ArrayList<>();
		// A missing "values" array gives an empty list.
		JSONArray values = json.optJSONArray("values");
		for (int i = 0; values != null && i < values.length(); i++) {
			JSONObject sprint = values.getJSONObject(i);
			// "state" is not read, so sprints in every state are listed. A missing id or name
			// throws JSONException.
			sprints.add(new SimpleSprint(sprint.getLong("id"), sprint.getString("name")));
		}
		return sprints;
	}
}
