package com.atlassian.jira.rest.client.internal.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.Attachment;
import com.atlassian.jira.rest.client.api.domain.BasicComponent;
import com.atlassian.jira.rest.client.api.domain.BasicPriority;
import com.atlassian.jira.rest.client.api.domain.BasicVotes;
import com.atlassian.jira.rest.client.api.domain.BasicWatchers;
import com.atlassian.jira.rest.client.api.domain.Comment;
import com.atlassian.jira.rest.client.api.domain.Issue;
import com.atlassian.jira.rest.client.api.domain.IssueField;
import com.atlassian.jira.rest.client.api.domain.IssueLink;
import com.atlassian.jira.rest.client.api.domain.IssueLinkType;
import com.atlassian.jira.rest.client.api.domain.RelativeTask;
import com.atlassian.jira.rest.client.api.domain.Resolution;
import com.atlassian.jira.rest.client.api.domain.Status;
import com.atlassian.jira.rest.client.api.domain.TimeTracking;

/**
 * Reads an issue: the fields that Jira defines into their types, and every field as sent, with its name where the
 * answer holds the names ({@code expand=names}).
 */
public class IssueJsonParser implements JsonObjectParser<Issue> {

	private static final int SECONDS_PER_MINUTE = 60;

	private final BasicProjectJsonParser projectParser = new BasicProjectJsonParser();

	private final IssueTypeJsonParser issueTypeParser = new IssueTypeJsonParser();

	private final VersionJsonParser versionParser = new VersionJsonParser();

	private final UserJsonParser userParser = new UserJsonParser();

	@Override
	public Issue parse(JSONObject json) throws JSONException {
		JSONObject fields = json.getJSONObject("fields");
		// Comments keep only their body here, unlike the library's parser, which also reads
		// author, dates and visibility.
		Issue.Fields known = new Issue.Fields(JsonParseUtil.getOptionalString(fields, "summary"),
			JsonParseUtil.parseOptionalJsonObject(fields, "project", projectParser),
			JsonParseUtil.parseOptionalJsonObject(fields, "issuetype", issueTypeParser),
			JsonParseUtil.parseOptionalJsonObject(fields, "status", status -> new Status(
				JsonParseUtil.getOptionalLong(status, "id"), status.getString("name"))),
			JsonParseUtil.getOptionalString(fields, "description"),
			JsonParseUtil.parseOptionalJsonObject(fields, "priority", priority -> new BasicPriority(
				JsonParseUtil.getOptionalSelfUri(priority), JsonParseUtil.getOptionalLong(priority, "id"),
				priority.getString("name"))),
			JsonParseUtil.parseOptionalJsonObject(fields, "assignee", userParser),
			JsonParseUtil.parseOptionalJsonObject(fields, "reporter", userParser),
			JsonParseUtil.parseOptionalJsonObject(fields, "resolution", resolution -> new Resolution(
				JsonParseUtil.getOptionalLong(resolution, "id"), resolution.getString("name"))),
			JsonParseUtil.parseOptionalDateTime(fields, "created"),
			JsonParseUtil.parseOptionalDateTime(fields, "updated"),
			fields.isNull("duedate") ? null : JsonParseUtil.parseDate(fields.getString("duedate")),
			fields.isNull("labels") ? null : new LinkedHashSet<>(JsonParseUtil.toStringList(fields.getJSONArray("labels"))),
			JsonParseUtil.parseOptionalJsonArray(fields, "versions", versionParser),
			JsonParseUtil.parseOptionalJsonArray(fields, "fixVersions", versionParser),
			JsonParseUtil.parseOptionalJsonArray(fields, "components", component -> new BasicComponent(
				JsonParseUtil.getOptionalSelfUri(component), JsonParseUtil.getOptionalLong(component, "id"),
				component.getString("name"))),
			JsonParseUtil.parseOptionalJsonArray(fields, "attachment", attachment -> new Attachment(
				JsonParseUtil.getOptionalSelfUri(attachment), JsonParseUtil.getOptionalString(attachment, "filename"),
				JsonParseUtil.getOptionalString(attachment, "mimeType"),
				JsonParseUtil.parseOptionalURI(JsonParseUtil.getOptionalString(attachment, "content")))),
			fields.isNull("comment") ? null : JsonParseUtil.parseOptionalJsonArray(fields.getJSONObject("comment"),
				"comments", comment -> new Comment(JsonParseUtil.getOptionalString(comment, "body"))),
			JsonParseUtil.parseOptionalJsonArray(fields, "issuelinks", IssueJsonParser::issueLink),
			JsonParseUtil.parseOptionalJsonArray(fields, "subtasks", this::relativeTask),
			JsonParseUtil.parseOptionalJsonObject(fields, "parent", this::relativeTask),
			JsonParseUtil.parseOptionalJsonObject(fields, "votes", votes -> new BasicVotes(votes.optInt("votes"))),
			JsonParseUtil.parseOptionalJsonObject(fields, "watches", watches -> new BasicWatchers(watches.optInt("watchCount"))),
			JsonParseUtil.parseOptionalJsonObject(fields, "timetracking", tracking -> new TimeTracking(
				minutes(tracking, "originalEstimateSeconds"), minutes(tracking, "remainingEstimateSeconds"),
				minutes(tracking, "timeSpentSeconds"))));
		return new Issue(JsonParseUtil.getOptionalSelfUri(json), json.getString("key"), JsonParseUtil.getOptionalLong(json, "id"),
			known, issueFields(fields, json.optJSONObject("names")));
	}

	private static List<IssueField> issueFields(JSONObject fields, JSONObject names) throws JSONException {
		List<IssueField> issueFields = new ArrayList<>();
		for (Iterator<?> ids = fields.keys(); ids.hasNext();) {
			String id = ids.next().toString();
			Object value = fields.isNull(id) ? null : fields.get(id);
			issueFields.add(new IssueField(id, names == null ? null : JsonParseUtil.getOptionalString(names, id), value));
		}
		return issueFields;
	}

	private RelativeTask relativeTask(JSONObject task) throws JSONException {
		JSONObject fields = task.optJSONObject("fields");
		return new RelativeTask(task.getString("key"), fields == null ? null : JsonParseUtil.getOptionalString(fields, "summary"),
			fields == null ? null : JsonParseUtil.parseOptionalJsonObject(fields, "issuetype", issueTypeParser));
	}

	/**
	 * The link as seen from the issue: outbound to its {@code outwardIssue}, inbound from its {@code inwardIssue}.
	 */
	private static IssueLink issueLink(JSONObject link) throws JSONException {
		JSONObject type = link.getJSONObject("type");
		boolean outbound = link.has("outwardIssue");
		JSONObject target = link.getJSONObject(outbound ? "outwardIssue" : "inwardIssue");
		return new IssueLink(target.getString("key"), new IssueLinkType(type.getString("name"),
			JsonParseUtil.getOptionalString(type, outbound ? "outward" : "inward"),
			outbound ? IssueLinkType.Direction.OUTBOUND : IssueLinkType.Direction.INBOUND));
	}

	private static Integer minutes(JSONObject tracking, String key) {
		return tracking.has(key) ? tracking.optInt(key) / SECONDS_PER_MINUTE : null;
	}
}
