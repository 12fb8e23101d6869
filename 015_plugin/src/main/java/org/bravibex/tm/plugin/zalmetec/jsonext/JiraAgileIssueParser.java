/*
 * Builds a JiraAgileIssue from an issue JSON object. The key is required. The sprint is taken from
 * fields.sprint, or if that is absent, from the last entry of fields.closedSprints. It is then
 * parsed by the shared JiraSprintParser.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

public class JiraAgileIssueParser implements JsonObjectParser<JiraAgileIssue> {

	private JiraSprintParser sprintParser = new JiraSprintParser();

	public JiraAgileIssueParser() {
	}

	@Override
	public JiraAgileIssue parse(JSONObject json) throws JSONException {
		JiraAgileIssue agileIssue = new JiraAgileIssue();
		agileIssue.setKey(json.getString("key"));

		JSONObject fields = json.optJSONObject("fields");

		// Without a fields object, the issue keeps a null sprint.
		if (fields != null) {
			JSONObject jsonSprint = fields.optJSONObject("sprint");

			if (jsonSprint == null) {
				JSONArray jsonClosedSprints = fields.optJSONArray("closedSprints");
				if (jsonClosedSprints != null) {
					// Picks the last closed sprint: three entries give index 2, while an empty
					// array gives -1 and leaves no sprint.
					int index = jsonClosedSprints.length() - 1;
					if (index >= 0) {
						jsonSprint = jsonClosedSprints.getJSONObject(index);
					}
				}
			}

			if (jsonSprint != null) {
				JiraSprint sprint = sprintParser.parse(jsonSprint);
				agileIssue.setSprint(sprint);
			}
		}

		return agileIssue;
	}
}
