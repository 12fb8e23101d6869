package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import java.util.ArrayList;
import java.util.List;

import jirarest.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jirarest.org.codehaus.jettison.json.JSONArray;
import jirarest.org.codehaus.jettison.json.JSONException;
import jirarest.org.codehaus.jettison.json.JSONObject;

public class JR6EpicLinkPickerListJsonParser implements JsonObjectParser<JR6EpicLinkPickerList> {

	@Override
	public JR6EpicLinkPickerList parse(JSONObject json) throws JSONException {
		// optJSONArray gives null for a missing epicNames, which parseEpics turns into an empty
		// list.
		return new JR6EpicLinkPickerList(parseEpics(json.optJSONArray("epicNames")));
	}

	/**
	 * @return the epics of an array of {@code {"key", "name"}}, none where there is no array
	 */
	static List<BasicEntity> parseEpics(JSONArray json) throws JSONException {
		// Also reads each list of the Jira 7 answer, so both versions share these rules.
		List<BasicEntity> epics = new ArrayList<>();
		for (int i = 0; json != null && i < json.length(); i++) {
			// An entry without key throws JSONException and fails the whole answer; id and name
			// may be absent.
			JSONObject epic = json.getJSONObject(i);
			epics.add(new BasicEntity(epic.optString("id", null), epic.getString("key"), epic.optString("name", null)));
		}
		return epics;
	}
}
