package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

/**
 * Reads a page of the sprints of a board ({@code values}, {@code isLast}).
 */
public class JiraSprintResponseParser implements JsonObjectParser<JiraSprintResponse> {

	private final JiraSprintParser sprintParser = new JiraSprintParser();

	@Override
	public JiraSprintResponse parse(JSONObject json) throws JSONException {
		JiraSprintResponse response = new JiraSprintResponse();
		// A page without values throws JSONException.
		JSONArray values = json.getJSONArray("values");
		for (int i = 0; i < values.length(); i++) {
			response.getSprints().add(sprintParser.parse(values.getJSONObject(i)));
		}
		// A page without isLast counts as the last, so paging that follows this flag stops there
		// instead of asking again.
		response.setLast(json.optBoolean("isLast", true));
		return response;
	}
}
