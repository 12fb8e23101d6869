package org.bravibex.tm.plugin.zalmetec.jsonext;

import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

/**
 * Reads a page of agile issues ({@code issues}, with {@code total}, or {@code nextPageToken} and {@code isLast}).
 */
public class JiraAgileIssueListResponseParser implements JsonObjectParser<JiraAgileIssueListResponse> {

	@Override
	public JiraAgileIssueListResponse parse(JSONObject json) throws JSONException {
		JiraAgileIssueListResponse response = new JiraAgileIssueListResponse();
		// A page without issues, or an issue without a key, throws JSONException rather than
		// reading as empty.
		JSONArray issues = json.getJSONArray("issues");
		for (int i = 0; i < issues.length(); i++) {
			response.getIssueKeys().add(issues.getJSONObject(i).getString("key"));
		}
		// Total, token and last take the defaults that JiraIssuePage gives when they are absent.
		response.readPaging(json);
		return response;
	}
}
