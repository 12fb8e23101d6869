package com.atlassian.jira.rest.client.api.domain.input;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Builds an {@link IssueInput}: the project and issue type first, then the other fields; a field set twice keeps its
 * last value.
 */
public class IssueInputBuilder {

	private final Map<String, FieldInput> fields = new LinkedHashMap<>();

	/** For an update: only the fields set. */
	public IssueInputBuilder() {
	}

	public IssueInputBuilder(String projectKey, Long issueTypeId) {
		setFieldValue("project", ComplexIssueInputFieldValue.with("key", projectKey));
		setIssueTypeId(issueTypeId);
	}

	public IssueInputBuilder setProjectKey(String projectKey) {
		return setFieldValue("project", ComplexIssueInputFieldValue.with("key", projectKey));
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

	/**
	 * Sets a user field to a user by account id (Jira Cloud).
	 */
	public IssueInputBuilder setAssigneeId(String accountId) {
		return setFieldValue("assignee", ComplexIssueInputFieldValue.with("id", accountId));
	}

	public IssueInputBuilder setReporterId(String accountId) {
		return setFieldValue("reporter", ComplexIssueInputFieldValue.with("id", accountId));
	}

	public IssueInputBuilder setPriorityId(Long priorityId) {
		return setFieldValue("priority", ComplexIssueInputFieldValue.with("id", String.valueOf(priorityId)));
	}

	public IssueInputBuilder setAffectedVersionsIds(Iterable<String> versionIds) {
		return setFieldValue("versions", all("id", versionIds));
	}

	public IssueInputBuilder setFixVersionsNames(Iterable<String> versionNames) {
		return setFieldValue("fixVersions", all("name", versionNames));
	}

	public IssueInputBuilder setComponentsNames(Iterable<String> componentNames) {
		return setFieldValue("components", all("name", componentNames));
	}

	/**
	 * Sets the due date, a day ({@code yyyy-MM-dd}).
	 */
	public IssueInputBuilder setDueDate(DateTime dueDate) {
		return setFieldValue("duedate", dueDate == null ? null : dueDate.toString("yyyy-MM-dd"));
	}

	public IssueInputBuilder setFieldInput(FieldInput fieldInput) {
		fields.put(fieldInput.getId(), fieldInput);
		return this;
	}

	private static List<ComplexIssueInputFieldValue> all(String attribute, Iterable<String> values) {
		List<ComplexIssueInputFieldValue> all = new ArrayList<>();
		values.forEach(value -> all.add(ComplexIssueInputFieldValue.with(attribute, value)));
		return all;
	}

	public IssueInputBuilder setFieldValue(String id, Object value) {
		fields.put(id, new FieldInput(id, value));
		return this;
	}

	public IssueInput build() {
		return new IssueInput(new LinkedHashMap<>(fields));
	}
}
