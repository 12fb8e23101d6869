package com.atlassian.jira.rest.client.internal.json;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.BasicComponent;
import com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import com.atlassian.jira.rest.client.api.domain.CustomFieldOption;
import com.atlassian.jira.rest.client.api.domain.FieldSchema;
import com.atlassian.jira.rest.client.api.domain.StandardOperation;
import com.atlassian.jira.rest.client.api.domain.Version;

/**
 * Reads the fields of the create metadata. Allowed values become the domain objects of the field's type (priority,
 * option, version, component, issue type, project); values of other types stay JSON objects.
 */
public class CimFieldsInfoJsonParser {

	private final PriorityJsonParser priorityParser = new PriorityJsonParser();

	private final IssueTypeJsonParser issueTypeParser = new IssueTypeJsonParser();

	private final BasicProjectJsonParser projectParser = new BasicProjectJsonParser();

	public CimFieldInfo parseIssueFieldInfo(JSONObject json, String id) throws JSONException {
		JSONObject schema = json.getJSONObject("schema");
		FieldSchema fieldSchema = new FieldSchema(JsonParseUtil.getOptionalString(schema, "type"),
			JsonParseUtil.getOptionalString(schema, "items"), JsonParseUtil.getOptionalString(schema, "system"),
			JsonParseUtil.getOptionalString(schema, "custom"));
		JSONArray allowedValues = json.optJSONArray("allowedValues");
		return new CimFieldInfo(id, json.optBoolean("required"), JsonParseUtil.getOptionalString(json, "name"), fieldSchema,
			parseOperations(json.optJSONArray("operations")),
			allowedValues == null ? null : parseAllowedValues(allowedValues, fieldSchema));
	}

	/** operations that are none of the standard ones are left out */
	private Set<StandardOperation> parseOperations(JSONArray json) throws JSONException {
		Set<StandardOperation> operations = EnumSet.noneOf(StandardOperation.class);
		if (json != null) {
			for (String name : JsonParseUtil.toStringList(json)) {
				Arrays.stream(StandardOperation.values()).filter(operation -> operation.name().equalsIgnoreCase(name))
					.forEach(operations::add);
			}
		}
		return operations;
	}

	private Iterable<Object> parseAllowedValues(JSONArray json, FieldSchema schema) throws JSONException {
		String type = "array".equals(schema.getType()) ? schema.getItems() : schema.getType();
		List<Object> values = new ArrayList<>(json.length());
		for (int i = 0; i < json.length(); i++) {
			JSONObject value = json.getJSONObject(i);
			values.add(switch (type == null ? "" : type) {
				case "priority" -> priorityParser.parse(value);
				case "issuetype" -> issueTypeParser.parse(value);
				case "project" -> projectParser.parse(value);
				case "option" -> new CustomFieldOption(JsonParseUtil.getOptionalSelfUri(value),
					JsonParseUtil.getOptionalLong(value, "id"), JsonParseUtil.getOptionalString(value, "value"));
				case "version" -> new Version(JsonParseUtil.getOptionalSelfUri(value), JsonParseUtil.getOptionalLong(value, "id"),
					JsonParseUtil.getOptionalString(value, "name"));
				case "component" -> new BasicComponent(JsonParseUtil.getOptionalSelfUri(value),
					JsonParseUtil.getOptionalLong(value, "id"), JsonParseUtil.getOptionalString(value, "name"));
				default -> value;
			});
		}
		return values;
	}
}
