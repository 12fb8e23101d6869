/*
 * Builds a JiraHtmlIssueDescription from an issue object, pairing its key with the description
 * found under renderedFields.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

public class JiraHtmlIssueDescriptionParser implements JsonObjectParser<JiraHtmlIssueDescription> {
	@Override
	public JiraHtmlIssueDescription parse(JSONObject json) throws JSONException {
		JiraHtmlIssueDescription jiraHtmlIssueDescription = new JiraHtmlIssueDescription();

		jiraHtmlIssueDescription.setKey(json.getString("key"));
		// Both renderedFields and its description key must be present; otherwise JSONException is
		// thrown and the issue is not built.
		jiraHtmlIssueDescription.setDescription(
				json.getJSONObject("renderedFields")
						.getString("description")
		);

		return jiraHtmlIssueDescription;
	}
}
