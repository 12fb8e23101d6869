package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.BasicIssue;

public class BasicIssueJsonParser implements JsonObjectParser<BasicIssue> {

	@Override
	public BasicIssue parse(JSONObject json) throws JSONException {
		return new BasicIssue(JsonParseUtil.getSelfUri(json), json.getString("key"), JsonParseUtil.getOptionalLong(json, "id"));
	}
}
