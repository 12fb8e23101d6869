/*
 * Turns a board issues response into a JiraBoardIssueResponse. Each object in the required issues
 * array is parsed by JiraAgileIssueParser and collected into a list. Paging is then read from the
 * same top-level object.
 */
package org.bravibex.tm.plugin.zalmetec.jsonext;

import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import zalmetec.com.atlassian.jira.rest.client.internal.json.GenericJsonArrayParser;
import zalmetec.com.atlassian.jira.rest.client.internal.json.JsonObjectParser;
import zalmetec.org.codehaus.jettison.json.JSONArray;
import zalmetec.org.codehaus.jettison.json.JSONException;
import zalmetec.org.codehaus.jettison.json.JSONObject;

public class JiraBoardIssueResponseParser  implements JsonObjectParser<JiraBoardIssueResponse>{


	@Override
	public JiraBoardIssueResponse parse(JSONObject json) throws JSONException {
		JiraBoardIssueResponse jiraBoardIssueResponse = new JiraBoardIssueResponse();

		JSONArray issues = json.getJSONArray("issues");
		GenericJsonArrayParser<JiraAgileIssue> arrayParser = GenericJsonArrayParser.create(new JiraAgileIssueParser());
		Iterable<JiraAgileIssue> jiraSprints      = arrayParser.parse(issues);
		// Copies the Iterable from the array parser into a List, because the response field is
		// typed as a List.
		jiraBoardIssueResponse.setIssues(StreamSupport.stream(jiraSprints.spliterator(), false)
													  .collect(Collectors.toList()));
		
		// Reads paging values from the top-level object, not from the issues array.
		jiraBoardIssueResponse.readPaging(json);
		return jiraBoardIssueResponse;
	}
}
