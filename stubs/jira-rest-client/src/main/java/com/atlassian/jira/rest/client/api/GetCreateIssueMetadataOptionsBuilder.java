package com.atlassian.jira.rest.client.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetCreateIssueMetadataOptionsBuilder {

	private final List<Long> projectIds = new ArrayList<>();

	private final List<String> projectKeys = new ArrayList<>();

	private final List<String> expandos = new ArrayList<>();

	private final List<String> issueTypeNames = new ArrayList<>();

	public GetCreateIssueMetadataOptionsBuilder withProjectIds(Long... projectIds) {
		this.projectIds.addAll(Arrays.asList(projectIds));
		return this;
	}

	public GetCreateIssueMetadataOptionsBuilder withProjectKeys(String... projectKeys) {
		this.projectKeys.addAll(Arrays.asList(projectKeys));
		return this;
	}

	public GetCreateIssueMetadataOptionsBuilder withIssueTypeNames(String... issueTypeNames) {
		this.issueTypeNames.addAll(Arrays.asList(issueTypeNames));
		return this;
	}

	/**
	 * Asks for the fields of each issue type of the projects.
	 */
	public GetCreateIssueMetadataOptionsBuilder withExpandedIssueTypesFields() {
		expandos.add(GetCreateIssueMetadataOptions.EXPAND_PROJECTS_ISSUETYPES_FIELDS);
		return this;
	}

	public GetCreateIssueMetadataOptions build() {
		return new GetCreateIssueMetadataOptions(List.copyOf(projectIds), List.copyOf(projectKeys), List.copyOf(expandos),
			List.copyOf(issueTypeNames));
	}
}
