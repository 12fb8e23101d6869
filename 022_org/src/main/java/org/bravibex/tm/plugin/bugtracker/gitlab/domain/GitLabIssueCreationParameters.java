package org.bravibex.tm.plugin.bugtracker.gitlab.domain;

import java.util.Date;
import java.util.List;

/**
 * What a new GitLab issue is created with, as the report form gives it.
 */
public class GitLabIssueCreationParameters {

	public final String projectPath;
	public final String title;
	public final String description;
	public final Boolean confidential;
	public final List<Integer> assigneeIds;
	public final Integer milestoneId;
	/** label names, comma-separated */
	public final String labels;
	public final Date createdAt;
	public final Date dueDate;
	public final Integer mergeRequestToResolveId;
	public final Integer discussionToResolveId;
	public final List<LinkedIssue> linkedIssues;
	public final Integer epicId;

	/**
	 * Nothing is checked: any value may be null, and the lists are kept as they are given, not
	 * copied.
	 */
	public GitLabIssueCreationParameters(String projectPath, String title, String description, Boolean confidential,
										 List<Integer> assigneeIds, Integer milestoneId, String labels, Date createdAt,
										 Date dueDate, Integer mergeRequestToResolveId, Integer discussionToResolveId,
										 List<LinkedIssue> linkedIssues, Integer epicId) {
		this.projectPath = projectPath;
		this.title = title;
		this.description = description;
		this.confidential = confidential;
		this.assigneeIds = assigneeIds;
		this.milestoneId = milestoneId;
		this.labels = labels;
		this.createdAt = createdAt;
		this.dueDate = dueDate;
		this.mergeRequestToResolveId = mergeRequestToResolveId;
		this.discussionToResolveId = discussionToResolveId;
		this.linkedIssues = linkedIssues;
		this.epicId = epicId;
	}

	/**
	 * An issue to link the new one to: its iid in the same project, or its URL.
	 */
	public static class LinkedIssue {

		public final LinkedIssueType type;

		/**
		 * An iid such as "42", or a URL, kept as text.
		 */
		public final String issueIidOrUrl;

		public LinkedIssue(LinkedIssueType type, String issueIidOrUrl) {
			this.type = type;
			this.issueIidOrUrl = issueIidOrUrl;
		}
	}

	public enum LinkedIssueType {
		RELATES
	}
}
