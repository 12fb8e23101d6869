package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

import java.util.ArrayList;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jiracloud.org.codehaus.jettison.json.JSONArray;
import jiracloud.org.codehaus.jettison.json.JSONException;
import jiracloud.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the ids of the agile boards of a project, {@code {"values": [{"id", "name", "type"}…]}}.
 */
public class SimpleBoardIDListJsonParser implements JsonObjectParser<List<Long>> {

	@Override
	public List<Long> parse(JSONObject json) throws JSONException {
		List<Long> ids = new ArrayList<>();
		JSONArray values = json.optJSONArray("values");
		// A missing "values" array gives an empty list. "name" and "type" are not read, and an
		// entry without a numeric "id" throws JSONException.
		for (int i = 0; values != null && i < values.length(); i++) {
			ids.add(values.getJSONObject(i).getLong("id"));
		}
		return ids;
	}
}
