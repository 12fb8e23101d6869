package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.User;

public class UserJsonParser implements JsonObjectParser<User> {

	@Override
	public User parse(JSONObject json) throws JSONException {
		return new User(JsonParseUtil.getOptionalSelfUri(json), JsonParseUtil.getOptionalString(json, "name"),
			JsonParseUtil.getOptionalString(json, "displayName"), JsonParseUtil.getOptionalString(json, "accountId"));
	}
}
