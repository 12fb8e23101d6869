package org.bravibex.tm.plugin.bugtracker.jiracloud.internal.json;

import java.util.ArrayList;
import java.util.List;

import jiracloud.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import jiracloud.org.codehaus.jettison.json.JSONArray;
import jiracloud.org.codehaus.jettison.json.JSONException;
import jiracloud.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the epics that a JQL search found, {@code {"issues": [{"key", …}…]}}, into a list that can be sorted.
 */
public class EpicLinkListJsonParser implements JsonObjectParser<Iterable<BasicEntity>> {

	@Override
	public Iterable<BasicEntity> parse(JSONObject json) throws JSONException {
		List<BasicEntity> epics = new ArrayList<>();
		JSONArray issues = json.optJSONArray("issues");
		// A missing "issues" array gives an empty list. An entry without "key" throws
		// JSONException.
		for (int i = 0; issues != null && i < issues.length(); i++) {
			epics.add(new BasicEntity(issues.getJSONObject(i).getString("key")));
		}
		return epics;
	}
}
