/*
 * Reads a board listing page into a JiraBoardResponse. It takes the required isLast flag and the
 * values array, and passes each object in values through JiraBoardParser.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

public class JiraBoardResponseParser implements JsonObjectParser<JiraBoardResponse> {

	@Override
	public JiraBoardResponse parse(JSONObject json) throws JSONException {
		JiraBoardResponse jiraBoardResponse = new JiraBoardResponse();
		// A missing isLast raises JSONException instead of defaulting to false.
		boolean isLast = json.getBoolean("isLast");
		jiraBoardResponse.setLast(isLast);

		JSONArray jsonArray = json.getJSONArray("values");
		GenericJsonArrayParser<JiraBoard> arrayParser = GenericJsonArrayParser.create(new JiraBoardParser());
		// Stores the Iterable exactly as the array parser returns it, without building a list.
		Iterable<JiraBoard> jiraBoards = arrayParser.parse(jsonArray);

		jiraBoardResponse.setBoards(jiraBoards);
		return jiraBoardResponse;
	}
}
