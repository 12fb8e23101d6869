package com.atlassian.jira.rest.client.internal.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.BasicPriority;
import com.atlassian.jira.rest.client.api.domain.Issue;
import com.atlassian.jira.rest.client.api.domain.IssueField;
import com.atlassian.jira.rest.client.api.domain.Status;
import com.atlassian.jira.rest.client.api.domain.User;

/**
 * Reads an issue, the fields of it that {@link Issue} holds, and each of its fields as Jira sent it.
 */
public class IssueJsonParser implements JsonObjectParser<Issue> {

	private final BasicProjectJsonParser projectParser = new BasicProjectJsonParser();

	private final IssueTypeJsonParser issueTypeParser = new IssueTypeJsonParser();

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
			JsonParseUtil.parseOptionalJsonObject(fields, "assignee", user -> new User(JsonParseUtil.getOptionalSelfUri(user),
				JsonParseUtil.getOptionalString(user, "name"), JsonParseUtil.getOptionalString(user, "displayName"),
				JsonParseUtil.getOptionalString(user, "accountId"))),
			issueFields(fields));
	}

	private static List<IssueField> issueFields(JSONObject fields) throws JSONException {
		List<IssueField> issueFields = new ArrayList<>();
		for (Iterator<?> ids = fields.keys(); ids.hasNext();) {
			String id = (String) ids.next();
			issueFields.add(new IssueField(id, fields.isNull(id) ? null : fields.get(id)));
		}
		return issueFields;
	}
}
