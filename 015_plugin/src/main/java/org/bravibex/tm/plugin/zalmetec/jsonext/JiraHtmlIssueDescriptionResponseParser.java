/*
 * Parses a response whose issues array is mapped item by item through
 * JiraHtmlIssueDescriptionParser into a JiraHtmlIssueDescriptionResponse. Paging is then read from
 * the top level of the same object.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

public class JiraHtmlIssueDescriptionResponseParser implements JsonObjectParser<JiraHtmlIssueDescriptionResponse> {

	@Override
	public JiraHtmlIssueDescriptionResponse parse(JSONObject json) throws JSONException {
		JiraHtmlIssueDescriptionResponse response = new JiraHtmlIssueDescriptionResponse();

		JSONArray jsonArray = json.getJSONArray("issues");
		GenericJsonArrayParser<JiraHtmlIssueDescription> arrayParser = GenericJsonArrayParser.create(new JiraHtmlIssueDescriptionParser());
		Iterable<JiraHtmlIssueDescription> issuesWithDescription = arrayParser.parse(jsonArray);

		// Stores the Iterable as the array parser returns it, with no list copy.
		response.setIssues(issuesWithDescription);
		response.readPaging(json);
		return response;
	}
}
