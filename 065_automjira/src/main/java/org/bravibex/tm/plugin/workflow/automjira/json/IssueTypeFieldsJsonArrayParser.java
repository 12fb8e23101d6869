package org.bravibex.tm.plugin.workflow.automjira.json;

import java.util.ArrayList;
import java.util.List;

import workflowautomjira.com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.CimFieldsInfoJsonParser;
import workflowautomjira.com.atlassian.jira.rest.client.internal.json.JsonArrayParser;
import workflowautomjira.org.codehaus.jettison.json.JSONArray;
import workflowautomjira.org.codehaus.jettison.json.JSONException;
import workflowautomjira.org.codehaus.jettison.json.JSONObject;

/**
 * Reads the fields of an issue type's create metadata, an array of fields each named by its {@code fieldId}.
 */
public class IssueTypeFieldsJsonArrayParser implements JsonArrayParser<Iterable<CimFieldInfo>> {

	private final CimFieldsInfoJsonParser fieldParser;

	public IssueTypeFieldsJsonArrayParser(CimFieldsInfoJsonParser fieldParser) {
		this.fieldParser = fieldParser;
	}

	@Override
	public Iterable<CimFieldInfo> parse(JSONArray json) throws JSONException {
		// Sized to the array, one field per element.
		List<CimFieldInfo> fields = new ArrayList<>(json.length());
		for (int i = 0; i < json.length(); i++) {
			JSONObject field = json.getJSONObject(i);
			// Each element must be an object with a string fieldId; a missing one makes getString
			// throw JSONException and fails the whole array. The id is passed to
			// parseIssueFieldInfo alongside the object.
			fields.add(fieldParser.parseIssueFieldInfo(field, field.getString("fieldId")));
		}
		return fields;
	}
}
