package org.bravibex.tm.plugin.bugtracker.gitlab.domain;

import selsavan.com.fasterxml.jackson.core.JsonProcessingException;
import selsavan.com.fasterxml.jackson.databind.JsonNode;
import selsavan.com.fasterxml.jackson.databind.ObjectMapper;
import selsavan.org.gitlab4j.api.models.Issue;

import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;

/**
 * What finds a GitLab issue: its global id, and its iid in its project, the project's path. The program records it
 * with the issue, as JSON ({@code {"id":…,"iid":…,"projectPath":"…"}}), since the global id alone does not give it.
 */
public class GitLabIssueKey {

	/**
	 * One mapper is shared by every key; Jackson mappers can be shared across threads once
	 * configured.
	 */
	private static final ObjectMapper JSON = new ObjectMapper();

	private final Long id;

	private final Long iid;

	private final String projectPath;

	public GitLabIssueKey(Long id, Long iid, String projectPath) {
		this.id = id;
		this.iid = iid;
		this.projectPath = projectPath;
	}

	public static GitLabIssueKey create(Issue issue, String projectPath) {
		return new GitLabIssueKey(issue.getId(), issue.getIid(), projectPath);
	}

	public static GitLabIssueKey fromJsonString(String json) {
		try {
			JsonNode key = JSON.readTree(json);
			// path() never gives null: a missing id or iid reads as 0, and a missing projectPath
			// as "".
			return new GitLabIssueKey(key.path("id").asLong(), key.path("iid").asLong(), key.path("projectPath").asText());
		} catch (JsonProcessingException | IllegalArgumentException e) {
			// The unreadable text goes into the message so that the failing record can be found.
			throw new BugTrackerLocalException("Unreadable GitLab issue key: " + json, e);
		}
	}

	public String toJsonString() {
		// Example: {"id":7,"iid":42,"projectPath":"group/app"}. A null id is written as null and
		// read back as 0.
		return JSON.createObjectNode().put("id", id).put("iid", iid).put("projectPath", projectPath).toString();
	}

	public Long getIid() {
		return iid;
	}

	public String getProjectPath() {
		return projectPath;
	}
}
