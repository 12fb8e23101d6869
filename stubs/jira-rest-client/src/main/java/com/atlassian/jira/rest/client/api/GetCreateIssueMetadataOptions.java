package com.atlassian.jira.rest.client.api;

/**
 * What the create metadata is asked for: the projects (by id or key) and what Jira adds to them (parameter
 * {@code expand}); none given: all of them.
 */
public class GetCreateIssueMetadataOptions {

	public static final String EXPAND_PROJECTS_ISSUETYPES_FIELDS = "projects.issuetypes.fields";

	private final Iterable<Long> projectIds;

	private final Iterable<String> projectKeys;

	private final Iterable<String> expandos;

	private final Iterable<String> issueTypeNames;

	public GetCreateIssueMetadataOptions(Iterable<Long> projectIds, Iterable<String> projectKeys,
		Iterable<String> expandos) {
		this(projectIds, projectKeys, expandos, java.util.List.of());
	}

	public GetCreateIssueMetadataOptions(Iterable<Long> projectIds, Iterable<String> projectKeys,
		Iterable<String> expandos, Iterable<String> issueTypeNames) {
		this.issueTypeNames = issueTypeNames;
		this.projectIds = projectIds;
		this.projectKeys = projectKeys;
		this.expandos = expandos;
	}

	public Iterable<Long> getProjectIds() {
		return projectIds;
	}

	public Iterable<String> getProjectKeys() {
		return projectKeys;
	}

	public Iterable<String> getExpandos() {
		return expandos;
	}

	public Iterable<String> getIssueTypeNames() {
		return issueTypeNames;
	}
}
