package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.SearchResult;

public class SearchResultJsonParser implements JsonObjectParser<SearchResult> {

	private final GenericJsonArrayParser<com.atlassian.jira.rest.client.api.domain.Issue> issuesParser =
		GenericJsonArrayParser.create(new IssueJsonParser());

	@Override
	public SearchResult parse(JSONObject json) throws JSONException {
		return new SearchResult(json.optInt("total", 0), issuesParser.parse(json.getJSONArray("issues")),
			JsonParseUtil.getOptionalString(json, "nextPageToken"));
	}
}
