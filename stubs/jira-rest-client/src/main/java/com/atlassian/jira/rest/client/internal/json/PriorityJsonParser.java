package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.Priority;

public class PriorityJsonParser implements JsonObjectParser<Priority> {

	@Override
	public Priority parse(JSONObject json) throws JSONException {
		return new Priority(JsonParseUtil.getOptionalSelfUri(json), JsonParseUtil.getOptionalLong(json, "id"),
			json.getString("name"));
	}
}
