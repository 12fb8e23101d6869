package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.Field;
import com.atlassian.jira.rest.client.api.domain.FieldSchema;
import com.atlassian.jira.rest.client.api.domain.FieldType;

/**
 * Reads a field of Jira's field list.
 */
public class FieldJsonParser implements JsonObjectParser<Field> {

	@Override
	public Field parse(JSONObject json) throws JSONException {
		JSONObject schema = JsonParseUtil.getOptionalJsonObject(json, "schema");
		return new Field(json.getString("id"), json.getString("name"),
			json.optBoolean("custom") ? FieldType.CUSTOM : FieldType.JIRA,
			schema == null ? null : new FieldSchema(JsonParseUtil.getOptionalString(schema, "type"),
				JsonParseUtil.getOptionalString(schema, "items"), JsonParseUtil.getOptionalString(schema, "system"),
				JsonParseUtil.getOptionalString(schema, "custom")));
	}
}
