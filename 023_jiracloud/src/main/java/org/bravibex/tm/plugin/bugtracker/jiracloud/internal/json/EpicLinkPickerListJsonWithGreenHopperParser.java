package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

import java.util.ArrayList;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jiracloud.org.codehaus.jettison.json.JSONArray;
import jiracloud.org.codehaus.jettison.json.JSONException;
import jiracloud.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the agile epic picker's answer,
 * {@code {"epicLists": [{"listDescriptor", "epicNames": [{"key", "name", "isDone"}…]}…], "total"}}.
 */
public class EpicLinkPickerListJsonWithGreenHopperParser implements JsonObjectParser<EpicLinkWithGreenHopperPickerList> {

	@Override
	public EpicLinkWithGreenHopperPickerList parse(JSONObject json) throws JSONException {
		List<List<BasicEntity>> epicLists = new ArrayList<>();
		JSONArray lists = json.optJSONArray("epicLists");
		// A missing "epicLists" gives no lists at all.
		for (int i = 0; lists != null && i < lists.length(); i++) {
			// A list without "epicNames" still adds an empty list, so the lists keep the picker's
			// count. Only "key" is read, and a missing one throws JSONException.
			JSONArray names = lists.getJSONObject(i).optJSONArray("epicNames");
			List<BasicEntity> epics = new ArrayList<>();
			for (int j = 0; names != null && j < names.length(); j++) {
				epics.add(new BasicEntity(names.getJSONObject(j).getString("key")));
			}
			epicLists.add(epics);
		}
		return new EpicLinkWithGreenHopperPickerList(epicLists);
	}
}
