package com.atlassian.jira.rest.client.api.domain.input;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an {@link IssueInput}: the project and issue type first, then the other fields; a field set twice keeps its
 * last value.
 */
public class IssueInputBuilder {

	private final Map<String, FieldInput> fields = new LinkedHashMap<>();

	public IssueInputBuilder(String projectKey, Long issueTypeId) {
		setFieldValue("project", ComplexIssueInputFieldValue.with("key", projectKey));
		setIssueTypeId(issueTypeId);
	}

	public IssueInputBuilder setIssueTypeId(Long issueTypeId) {
		return setFieldValue("issuetype", ComplexIssueInputFieldValue.with("id", String.valueOf(issueTypeId)));
	}

	public IssueInputBuilder setSummary(String summary) {
		return setFieldValue("summary", summary);
	}

	public IssueInputBuilder setDescription(String description) {
		return setFieldValue("description", description);
	}

	public IssueInputBuilder setAssigneeName(String assigneeName) {
		return setFieldValue("assignee", ComplexIssueInputFieldValue.with("name", assigneeName));
	}

	public IssueInputBuilder setReporterName(String reporterName) {
		return setFieldValue("reporter", ComplexIssueInputFieldValue.with("name", reporterName));
	}

	public IssueInputBuilder setFieldValue(String id, Object value) {
		fields.put(id, new FieldInput(id, value));
		return this;
	}

	public IssueInput build() {
		return new IssueInput(new LinkedHashMap<>(fields));
	}
}
