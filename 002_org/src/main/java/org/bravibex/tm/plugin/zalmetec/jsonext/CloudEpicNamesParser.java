package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.ArrayList;
import java.util.List;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonArrayParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the names of the epic issue types of a Jira Cloud site from its issue types: those one level above the
 * standard issues ({@code hierarchyLevel} 1).
 */
public class CloudEpicNamesParser implements JsonArrayParser<List<String>> {

	private static final int EPIC_LEVEL = 1;

	@Override
	public List<String> parse(JSONArray json) throws JSONException {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < json.length(); i++) {
			JSONObject issueType = json.getJSONObject(i);
			// A type without hierarchyLevel reads as 0 and is skipped. A name that several epic
			// types share is kept once, at the place it was first met.
			if (issueType.optInt("hierarchyLevel") == EPIC_LEVEL && !names.contains(issueType.getString("name"))) {
				names.add(issueType.getString("name"));
			}
		}
		return names;
	}
}
