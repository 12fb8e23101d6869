package com.atlassian.jira.rest.client.internal.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import com.atlassian.jira.rest.client.api.domain.CimFieldInfo;
import com.atlassian.jira.rest.client.api.domain.CimIssueType;
import com.atlassian.jira.rest.client.api.domain.CimProject;

/**
 * Reads the create metadata of projects, {@code {"projects": [{…, "issuetypes": [{…, "fields": {<id>: …}}]}]}}.
 */
public class CreateIssueMetadataJsonParser implements JsonObjectParser<Iterable<CimProject>> {

	private final CimFieldsInfoJsonParser fieldsParser = new CimFieldsInfoJsonParser();

	@Override
	public Iterable<CimProject> parse(JSONObject json) throws JSONException {
		JSONArray projects = json.getJSONArray("projects");
		List<CimProject> result = new ArrayList<>(projects.length());
		for (int i = 0; i < projects.length(); i++) {
			JSONObject project = projects.getJSONObject(i);
			JSONArray issueTypes = project.optJSONArray("issuetypes");
			List<CimIssueType> types = new ArrayList<>();
			for (int j = 0; issueTypes != null && j < issueTypes.length(); j++) {
				types.add(parseIssueType(issueTypes.getJSONObject(j)));
			}
			// Avatar URIs are always empty in this stub, unlike the library, which reads them from
			// avatarUrls.
			result.add(new CimProject(JsonParseUtil.getOptionalSelfUri(project), project.getString("key"),
				JsonParseUtil.getOptionalLong(project, "id"), JsonParseUtil.getOptionalString(project, "name"), Map.of(), types));
		}
		return result;
	}

	private CimIssueType parseIssueType(JSONObject json) throws JSONException {
		Map<String, CimFieldInfo> fields = new LinkedHashMap<>();
		JSONObject fieldsJson = json.optJSONObject("fields");
		if (fieldsJson != null) {
			for (var keys = fieldsJson.keys(); keys.hasNext();) {
				String id = keys.next().toString();
				fields.put(id, fieldsParser.parseIssueFieldInfo(fieldsJson.getJSONObject(id), id));
			}
		}
		return new CimIssueType(JsonParseUtil.getOptionalSelfUri(json), JsonParseUtil.getOptionalLong(json, "id"),
			JsonParseUtil.getOptionalString(json, "name"), json.optBoolean("subtask"),
			JsonParseUtil.getOptionalString(json, "description"),
			JsonParseUtil.parseOptionalURI(JsonParseUtil.getOptionalString(json, "iconUrl")), fields);
	}
}
