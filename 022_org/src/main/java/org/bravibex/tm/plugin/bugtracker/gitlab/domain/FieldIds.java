package org.bravibex.tm.plugin.bugtracker.gitlab.domain;

/**
 * Defines the built-in field IDs for GitLab issue templates.
 */
public final class FieldIds {

	/**
	 * Field ID for title of a GitLab issue created from Squash.
	 */
	public static final String TITLE_FIELD_ID = "summary";

	/**
	 * Field ID for description of a GitLab issue created from Squash.
	 */
	public static final String DESCRIPTION_FIELD_ID = "description";

	/**
	 * Field ID for assignee of a GitLab issue created from Squash.
	 */
	public static final String ASSIGNEE_FIELD_ID = "assignee";

	/**
	 * Field ID for labels of a GitLab issue created from Squash.
	 */
	public static final String LABELS_FIELD_ID = "labels";

	/**
	 * Field ID for assignees of a GitLab issue created from Squash.
	 */
	public static final String ASSIGNEES_FIELD_ID = "assignees";

	/**
	 * Field ID for milestone of a GitLab issue created from Squash.
	 */
	public static final String MILESTONE_FIELD_ID = "milestone";

	/**
	 * Field ID for the confidential flag of a GitLab issue created from Squash.
	 */
	public static final String CONFIDENTIAL_FIELD_ID = "confidential";

	/**
	 * Field ID for attachments of a GitLab issue created from Squash.
	 */
	public static final String ATTACHMENTS_FIELD_ID = "attachments";

	/**
	 * Field ID for <i>due date</i> of a GitLab issue created from Squash.
	 */
	public static final String DUE_DATE_FIELD_ID = "dueDate";

	/**
	 * Field ID for link issue type of a GitLab issue created from Squash.
	 */
	public static final String LINKED_ISSUE_TYPE_FIELD_ID = "linkedIssueType";

	/**
	 * Field ID for <i>linked issue</i> of a GitLab issue created from Squash.
	 */
	public static final String LINKED_ISSUES_FIELD_ID = "linkedIssues";

	/**
	 * Field ID for element <i>Epic</i> of a GitLab issue created from Squash.
	 */
	public static final String EPIC_FIELD_ID = "epic";

	/**
	 * Field ID for description template of a GitLab issue created from Squash.
	 */
	public static final String DESCRIPTION_TEMPLATE_FIELD_ID = "descriptionTemplate";
	/**
	 * Field ID for label of a GitLab issue that designates its priority.
	 */
	public static final String PRIORITY_LABEL_FIELD_ID = "priority";

	/**
	 * Field ID for label of a GitLab issue that designates its status.
	 */
	public static final String STATUS_LABEL_FIELD_ID ="status";

	/**
	 * The key of the issue.
	 */
	public static final String ISSUE_KEY_FIELD_ID = "key";

	/**
	 * Can either be a IID (internal ID) when we target an issue in Gitlab or the title from the Squash side.
	 */
	public static final String ISSUE_IID_OR_TITLE_FIELD_ID = "iidOrTitle";

	/**
	 * The result issue of the check (title, open state).
	 */
	public static final String ISSUE_TITLE_FIELD_ID = "issueTitle";


    /**
     * The project path.
     */
    public static final String PROJECT_PATH_FIELD_ID = "projectPath";

	/**
	 * A status flag to tell if the check performed in the field {@link #ISSUE_TITLE_FIELD_ID} has looked into closed issues as well.
	 */
	public static final String ISSUE_TITLE_CHECK_CLOSED_ISSUES_FIELD_ID = "issueTitleCheckClosedIssues";

}
