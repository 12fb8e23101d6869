package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.Version;

public class VersionJsonParser implements JsonObjectParser<Version> {

	@Override
	public Version parse(JSONObject json) throws JSONException {
		String releaseDate = JsonParseUtil.getOptionalString(json, "releaseDate");
		return new Version(JsonParseUtil.getOptionalSelfUri(json), JsonParseUtil.getOptionalLong(json, "id"),
			json.getString("name"), json.optBoolean("released"), releaseDate == null ? null : JsonParseUtil.parseDate(releaseDate));
	}
}
