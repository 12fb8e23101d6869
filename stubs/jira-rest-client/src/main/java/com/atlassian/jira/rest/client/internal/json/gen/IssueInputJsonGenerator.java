package com.atlassian.jira.rest.client.internal.json.gen;

import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.input.CannotTransformValueException;
import com.atlassian.jira.rest.client.api.domain.input.ComplexIssueInputFieldValue;
import com.atlassian.jira.rest.client.api.domain.input.FieldInput;
import com.atlassian.jira.rest.client.api.domain.input.IssueInput;

/**
 * {@code {"fields": {<id>: <value>}}}: texts, numbers and booleans as they are, complex values as objects, lists as
 * arrays; any other value fails with a {@link CannotTransformValueException}.
 */
public class IssueInputJsonGenerator implements JsonGenerator<IssueInput> {

	@Override
	public JSONObject generate(IssueInput issue) throws JSONException {
		JSONObject fields = new JSONObject();
		for (FieldInput field : issue.getFields().values()) {
			fields.put(field.getId(), toJson(field.getValue()));
		}
		return new JSONObject().put("fields", fields);
	}

	private Object toJson(Object value) throws JSONException {
		if (value == null) {
			return JSONObject.NULL;
		}
		if (value instanceof ComplexIssueInputFieldValue complex) {
			JSONObject json = new JSONObject();
			for (Map.Entry<String, Object> entry : complex.getValuesMap().entrySet()) {
				json.put(entry.getKey(), toJson(entry.getValue()));
			}
			return json;
		}
		if (value instanceof Iterable<?> values) {
			JSONArray json = new JSONArray();
			for (Object element : values) {
				json.put(toJson(element));
			}
			return json;
		}
		if (value instanceof String || value instanceof Number || value instanceof Boolean) {
			return value;
		}
		throw new CannotTransformValueException("Cannot write a value of " + value.getClass() + " as JSON");
	}
}
