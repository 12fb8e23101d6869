package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.BasicUser;

public class BasicUserJsonParser implements JsonObjectParser<BasicUser> {

	@Override
	public BasicUser parse(JSONObject json) throws JSONException {
		return new BasicUser(JsonParseUtil.getOptionalSelfUri(json), JsonParseUtil.getOptionalString(json, "name"),
			JsonParseUtil.getOptionalString(json, "displayName"), JsonParseUtil.getOptionalString(json, "accountId"));
	}
}
