package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;

import com.atlassian.jira.rest.client.api.OptionalIterable;

/**
 * A project with its issue types.
 */
public class Project extends BasicProject {

	private final OptionalIterable<IssueType> issueTypes;

	public Project(URI self, String key, Long id, String name, OptionalIterable<IssueType> issueTypes) {
		super(self, key, id, name);
		this.issueTypes = issueTypes;
	}

	public OptionalIterable<IssueType> getIssueTypes() {
		return issueTypes;
	}
}
