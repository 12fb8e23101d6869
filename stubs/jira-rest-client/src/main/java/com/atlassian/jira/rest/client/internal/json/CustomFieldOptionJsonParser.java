package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.CustomFieldOption;

/**
 * Reads the value of a custom field of options, with the option chosen below it ({@code child}) and those below it
 * ({@code children}).
 */
public class CustomFieldOptionJsonParser implements JsonObjectParser<CustomFieldOption> {

	@Override
	public CustomFieldOption parse(JSONObject json) throws JSONException {
		return new CustomFieldOption(JsonParseUtil.getOptionalSelfUri(json), JsonParseUtil.getOptionalLong(json, "id"),
			JsonParseUtil.getOptionalString(json, "value"), JsonParseUtil.parseOptionalJsonObject(json, "child", this),
			JsonParseUtil.parseOptionalJsonArray(json, "children", this));
	}
}
