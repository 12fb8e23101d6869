package org.bravibex.tm.plugin.bugtracker.jirarest.internal.json;

import java.util.ArrayList;
import java.util.List;

import jirarest.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jirarest.org.codehaus.jettison.json.JSONArray;
import jirarest.org.codehaus.jettison.json.JSONException;
import jirarest.org.codehaus.jettison.json.JSONObject;

public class JR7EpicLinkPickerListJsonParser implements JsonObjectParser<JR7EpicLinkPickerList> {

	@Override
	public JR7EpicLinkPickerList parse(JSONObject json) throws JSONException {
		List<List<BasicEntity>> epicLists = new ArrayList<>();
		JSONArray lists = json.optJSONArray("epicLists");
		// A missing epicLists gives no lists; a list without epicNames still adds an empty list,
		// and an entry that isn't an object throws JSONException.
		for (int i = 0; lists != null && i < lists.length(); i++) {
			epicLists.add(JR6EpicLinkPickerListJsonParser.parseEpics(lists.getJSONObject(i).optJSONArray("epicNames")));
		}
		return new JR7EpicLinkPickerList(epicLists);
	}
}
