package com.atlassian.jira.rest.client.internal.json;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.OptionalIterable;
import com.atlassian.jira.rest.client.api.domain.BasicProject;
import com.atlassian.jira.rest.client.api.domain.IssueType;
import com.atlassian.jira.rest.client.api.domain.Project;

/**
 * Reads a project ({@code project/{key}}) with its issue types.
 */
public class ProjectJsonParser implements JsonObjectParser<Project> {

	@Override
	public Project parse(JSONObject json) throws JSONException {
		BasicProject basic = new BasicProjectJsonParser().parse(json);
		JSONArray types = json.optJSONArray("issueTypes");
		return new Project(basic.getSelf(), basic.getKey(), basic.getId(), basic.getName(),
			new OptionalIterable<>(types == null ? null : GenericJsonArrayParser.create(new IssueTypeJsonParser()).parse(types)));
	}
}
