package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;
import java.util.List;

/**
 * An issue with its fields.
 */
public class Issue extends BasicIssue {

	private final String summary;

	private final BasicProject project;

	private final IssueType issueType;

	private final Status status;

	private final String description;

	private final BasicPriority priority;

	private final BasicUser assignee;

	private final List<IssueField> fields;

	public Issue(String summary, URI self, String key, Long id, BasicProject project, IssueType issueType, Status status,
		String description, BasicPriority priority, BasicUser assignee) {
		this(summary, self, key, id, project, issueType, status, description, priority, assignee, List.of());
	}

	public Issue(String summary, URI self, String key, Long id, BasicProject project, IssueType issueType, Status status,
		String description, BasicPriority priority, BasicUser assignee, List<IssueField> fields) {
		super(self, key, id);
		this.summary = summary;
		this.project = project;
		this.issueType = issueType;
		this.status = status;
		this.description = description;
		this.priority = priority;
		this.assignee = assignee;
		this.fields = fields;
	}

	public String getSummary() {
		return summary;
	}

	public BasicProject getProject() {
		return project;
	}

	public IssueType getIssueType() {
		return issueType;
	}

	public Status getStatus() {
		return status;
	}

	public String getDescription() {
		return description;
	}

	public BasicPriority getPriority() {
		return priority;
	}

	public BasicUser getAssignee() {
		return assignee;
	}

	/**
	 * @return the field of that id as Jira sent it, null where the issue has none
	 */
	public IssueField getField(String id) {
		return fields.stream().filter(field -> field.getId().equals(id)).findFirst().orElse(null);
	}

	/**
	 * @return where files are attached to the issue: {@code <self>/attachments}
	 */
	public URI getAttachmentsUri() {
		return URI.create(getSelf() + "/attachments");
	}
}
