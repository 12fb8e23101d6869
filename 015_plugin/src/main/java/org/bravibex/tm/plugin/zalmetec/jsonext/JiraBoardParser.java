/*
 * Maps a board JSON object to a JiraBoard: id and name are required, while the filter id and type
 * are optional.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

public class JiraBoardParser implements JsonObjectParser<JiraBoard> {
	@Override
	public JiraBoard parse(JSONObject json) throws JSONException {
		JiraBoard jiraBoard = new JiraBoard();

		jiraBoard.setId(json.getLong("id"));
		jiraBoard.setName(json.getString("name"));

		// Boards without a filter keep no filter id; when a filter is present, its id is read as a
		// string.
		if (json.has("filter")){
			JSONObject filter = json.getJSONObject("filter");
			jiraBoard.setFilterId(filter.getString("id"));
		}
		// optString does not fail when type is absent, unlike the getters above.
		jiraBoard.setType(json.optString("type"));

		return jiraBoard;
	}
}
