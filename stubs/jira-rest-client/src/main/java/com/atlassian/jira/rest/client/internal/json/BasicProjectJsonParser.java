package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.BasicProject;

public class BasicProjectJsonParser implements JsonObjectParser<BasicProject> {

	@Override
	public BasicProject parse(JSONObject json) throws JSONException {
		return new BasicProject(JsonParseUtil.getSelfUri(json), json.getString("key"),
			JsonParseUtil.getOptionalLong(json, "id"), JsonParseUtil.getOptionalString(json, "name"));
	}
}
