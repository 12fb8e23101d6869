package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.IssueType;

public class IssueTypeJsonParser implements JsonObjectParser<IssueType> {

	@Override
	public IssueType parse(JSONObject json) throws JSONException {
		return new IssueType(JsonParseUtil.getOptionalSelfUri(json), JsonParseUtil.getOptionalLong(json, "id"),
			json.getString("name"), json.optBoolean("subtask"), JsonParseUtil.getOptionalString(json, "description"),
			JsonParseUtil.parseOptionalURI(JsonParseUtil.getOptionalString(json, "iconUrl")));
	}
}
