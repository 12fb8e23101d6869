package com.atlassian.jira.rest.client.api.domain;

import java.net.URI;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * An issue with its fields: those that Jira defines, each read into its type, and all of them as sent
 * ({@link #getField(String)}, custom fields included).
 */
public class Issue extends BasicIssue {

	private final String summary;

	private final BasicProject project;

	private final IssueType issueType;

	private final Status status;

	private final String description;

	private final BasicPriority priority;

	private final User assignee;

	private final User reporter;

	private final Resolution resolution;

	private final DateTime creationDate;

	private final DateTime updateDate;

	private final DateTime dueDate;

	private final Set<String> labels;

	private final Iterable<Version> affectedVersions;

	private final Iterable<Version> fixVersions;

	private final Iterable<BasicComponent> components;

	private final Iterable<Attachment> attachments;

	private final Iterable<Comment> comments;

	private final Iterable<IssueLink> issueLinks;

	private final Iterable<RelativeTask> subtasks;

	private final RelativeTask parentTask;

	private final BasicVotes votes;

	private final BasicWatchers watchers;

	private final TimeTracking timeTracking;

	private final Iterable<IssueField> issueFields;

	/**
	 * The fields that Jira defines, read into their types; they are null where the issue was read without them.
	 */
	public record Fields(String summary, BasicProject project, IssueType issueType, Status status, String description,
		BasicPriority priority, User assignee, User reporter, Resolution resolution, DateTime creationDate,
		DateTime updateDate, DateTime dueDate, Set<String> labels, Iterable<Version> affectedVersions,
		Iterable<Version> fixVersions, Iterable<BasicComponent> components, Iterable<Attachment> attachments,
		Iterable<Comment> comments, Iterable<IssueLink> issueLinks, Iterable<RelativeTask> subtasks,
		RelativeTask parentTask, BasicVotes votes, BasicWatchers watchers, TimeTracking timeTracking) {
	}

	/**
	 * An issue with the fields that a connector shows, the others null.
	 */
	public Issue(String summary, URI self, String key, Long id, BasicProject project, IssueType issueType, Status status,
		String description, BasicPriority priority, User assignee) {
		this(summary, self, key, id, project, issueType, status, description, priority, assignee, List.of());
	}

	/**
	 * An issue with the fields that a connector shows and each of its fields as Jira sent it, the others null.
	 */
	public Issue(String summary, URI self, String key, Long id, BasicProject project, IssueType issueType, Status status,
		String description, BasicPriority priority, User assignee, List<IssueField> issueFields) {
		this(self, key, id, new Fields(summary, project, issueType, status, description, priority, assignee, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null, null), issueFields);
	}

	public Issue(URI self, String key, Long id, Fields fields, Iterable<IssueField> issueFields) {
		super(self, key, id);
		this.summary = fields.summary();
		this.project = fields.project();
		this.issueType = fields.issueType();
		this.status = fields.status();
		this.description = fields.description();
		this.priority = fields.priority();
		this.assignee = fields.assignee();
		this.reporter = fields.reporter();
		this.resolution = fields.resolution();
		this.creationDate = fields.creationDate();
		this.updateDate = fields.updateDate();
		this.dueDate = fields.dueDate();
		this.labels = fields.labels();
		this.affectedVersions = fields.affectedVersions();
		this.fixVersions = fields.fixVersions();
		this.components = fields.components();
		this.attachments = fields.attachments();
		this.comments = fields.comments();
		this.issueLinks = fields.issueLinks();
		this.subtasks = fields.subtasks();
		this.parentTask = fields.parentTask();
		this.votes = fields.votes();
		this.watchers = fields.watchers();
		this.timeTracking = fields.timeTracking();
		this.issueFields = issueFields;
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

	public User getAssignee() {
		return assignee;
	}

	public User getReporter() {
		return reporter;
	}

	public Resolution getResolution() {
		return resolution;
	}

	public DateTime getCreationDate() {
		return creationDate;
	}

	public DateTime getUpdateDate() {
		return updateDate;
	}

	public DateTime getDueDate() {
		return dueDate;
	}

	public Set<String> getLabels() {
		return labels;
	}

	public Iterable<Version> getAffectedVersions() {
		return affectedVersions;
	}

	public Iterable<Version> getFixVersions() {
		return fixVersions;
	}

	public Iterable<BasicComponent> getComponents() {
		return components;
	}

	public Iterable<Attachment> getAttachments() {
		return attachments;
	}

	public Iterable<Comment> getComments() {
		return comments;
	}

	public Iterable<IssueLink> getIssueLinks() {
		return issueLinks;
	}

	public Iterable<RelativeTask> getSubtasks() {
		return subtasks;
	}

	/**
	 * @return the issue's parent (the issue of a sub-task, the epic of an issue), or null
	 */
	public RelativeTask getParentTask() {
		return parentTask;
	}

	public BasicVotes getVotes() {
		return votes;
	}

	public BasicWatchers getWatchers() {
		return watchers;
	}

	public TimeTracking getTimeTracking() {
		return timeTracking;
	}

	public Iterable<IssueField> getFields() {
		return issueFields;
	}

	/**
	 * @return the field of that id as Jira sent it, null where the issue has no such field
	 */
	public IssueField getField(String id) {
		for (IssueField field : issueFields) {
			if (field.getId().equals(id)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * @return where files are attached to the issue: {@code <self>/attachments}
	 */
	public URI getAttachmentsUri() {
		return URI.create(getSelf() + "/attachments");
	}
}
