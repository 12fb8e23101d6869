package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.BasicPriority;
import com.atlassian.jira.rest.client.api.domain.Issue;
import com.atlassian.jira.rest.client.api.domain.Status;

/**
 * Reads an issue and the fields of it that {@link Issue} holds.
 */
public class IssueJsonParser implements JsonObjectParser<Issue> {

	private final BasicProjectJsonParser projectParser = new BasicProjectJsonParser();

	private final IssueTypeJsonParser issueTypeParser = new IssueTypeJsonParser();

	private final BasicUserJsonParser userParser = new BasicUserJsonParser();

	@Override
	public Issue parse(JSONObject json) throws JSONException {
		JSONObject fields = json.getJSONObject("fields");
		return new Issue(JsonParseUtil.getOptionalString(fields, "summary"), JsonParseUtil.getSelfUri(json),
			json.getString("key"), JsonParseUtil.getOptionalLong(json, "id"),
			JsonParseUtil.parseOptionalJsonObject(fields, "project", projectParser),
			JsonParseUtil.parseOptionalJsonObject(fields, "issuetype", issueTypeParser),
			JsonParseUtil.parseOptionalJsonObject(fields, "status", status -> new Status(
				JsonParseUtil.getOptionalLong(status, "id"), status.getString("name"))),
			JsonParseUtil.getOptionalString(fields, "description"),
			JsonParseUtil.parseOptionalJsonObject(fields, "priority", priority -> new BasicPriority(
				JsonParseUtil.getOptionalSelfUri(priority), JsonParseUtil.getOptionalLong(priority, "id"),
				priority.getString("name"))),
			JsonParseUtil.parseOptionalJsonObject(fields, "assignee", userParser));
	}
}
