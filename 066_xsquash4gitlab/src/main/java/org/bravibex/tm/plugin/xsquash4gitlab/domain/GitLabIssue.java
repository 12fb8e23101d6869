package org.bravibex.tm.plugin.xsquash4gitlab.domain;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.bravibex.tm.plugin.xsquash4gitlab.controller.dto.IterationDto;
import org.bravibex.tm.plugin.xsquash4gitlab.graphql.generated.type.IssueState;

/**
 * A GitLab issue as a synchronisation reads it. An issue of a Community instance has no iteration, weight nor epic.
 * Two issues are the same when their global ids are.
 */
public class GitLabIssue {

	/**
	 * The only field that equality and hash code use; two equal issues may differ in all the
	 * others.
	 */
	private final String globalId;
	/**
	 * The per-project number that follows # in a reference such as group/project#7.
	 */
	private final int iid;
	private final String title;
	private final String webUrl;
	private final Integer projectId;
	private final String path;
	private final String description;
	private final String author;
	private final Date createdAt;
	private final String updatedBy;
	private final Date updatedAt;
	private final GitLabMilestone milestone;
	/**
	 * Null for a Community issue, as are weight and epic.
	 */
	private final IterationDto iteration;
	private final String webPath;
	/**
	 * Lists are kept as given, not copied, so later changes by the caller show here.
	 */
	private final List<String> labels;
	private final Integer weight;
	private final Date dueDate;
	private final boolean confidential;
	private final boolean discussionLocked;
	private final String epic;
	private final List<String> assignees;
	private final List<GitLabNote> notes;
	private final IssueState state;

	/**
	 * Twenty-three positional arguments, several of one type side by side: swapping two Strings or
	 * Dates compiles unnoticed.
	 */
	@SuppressWarnings("java:S107")
	public GitLabIssue(String globalId, int iid, String title, String webUrl, Integer projectId, String path,
					   String description, String author, Date createdAt, String updatedBy, Date updatedAt,
					   GitLabMilestone milestone, IterationDto iteration, String webPath, List<String> labels,
					   Integer weight, Date dueDate, boolean confidential, boolean discussionLocked, String epic,
					   List<String> assignees, List<GitLabNote> notes, IssueState state) {
		this.globalId = globalId;
		this.iid = iid;
		this.title = title;
		this.webUrl = webUrl;
		this.projectId = projectId;
		this.path = path;
		this.description = description;
		this.author = author;
		this.createdAt = createdAt;
		this.updatedBy = updatedBy;
		this.updatedAt = updatedAt;
		this.milestone = milestone;
		this.iteration = iteration;
		this.webPath = webPath;
		this.labels = labels;
		this.weight = weight;
		this.dueDate = dueDate;
		this.confidential = confidential;
		this.discussionLocked = discussionLocked;
		this.epic = epic;
		this.assignees = assignees;
		this.notes = notes;
		this.state = state;
	}

	/** An issue of a Community instance, which has no iteration, weight nor epic. */
	@SuppressWarnings("java:S107")
	public static GitLabIssue community(String globalId, int iid, String title, String webUrl, Integer projectId,
										String path, String description, String author, Date createdAt,
										String updatedBy, Date updatedAt, GitLabMilestone milestone, String webPath,
										List<String> labels, Date dueDate, boolean confidential,
										boolean discussionLocked, List<String> assignees, List<GitLabNote> notes,
										IssueState state) {
		// Passes null in the iteration, weight and epic positions.
		return new GitLabIssue(globalId, iid, title, webUrl, projectId, path, description, author, createdAt,
			updatedBy, updatedAt, milestone, null, webPath, labels, null, dueDate, confidential, discussionLocked,
			null, assignees, notes, state);
	}

	/** The same issue, under another project path (the issues of a board list's later pages take their first page's). */
	public GitLabIssue withPath(String newPath) {
		// Copies every field but path; a field added to the class must be added here and in
		// withNotes as well.
		return new GitLabIssue(globalId, iid, title, webUrl, projectId, newPath, description, author, createdAt,
			updatedBy, updatedAt, milestone, iteration, webPath, labels, weight, dueDate, confidential, discussionLocked,
			epic, assignees, notes, state);
	}

	/** The same issue, with the comments that another query read. */
	public GitLabIssue withNotes(List<GitLabNote> newNotes) {
		// Only the notes change; the global id, and so equality, stays.
		return new GitLabIssue(globalId, iid, title, webUrl, projectId, path, description, author, createdAt,
			updatedBy, updatedAt, milestone, iteration, webPath, labels, weight, dueDate, confidential, discussionLocked,
			epic, assignees, newNotes, state);
	}

	/** The numeric id, the end of the global id, which is the requirement's remote key. */
	public String getId() {
		return globalId.substring(globalId.lastIndexOf('/') + 1);
	}

	public String getGlobalId() {
		return globalId;
	}

	public int getIid() {
		return iid;
	}

	public String getTitle() {
		return title;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public Integer getProjectId() {
		return projectId;
	}

	/** The full path of the issue's project. */
	public String getPath() {
		return path;
	}

	/**
	 * The same value as getPath.
	 */
	public String getProjectPath() {
		return path;
	}

	public String getDescription() {
		return description;
	}

	public String getAuthor() {
		return author;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public GitLabMilestone getMilestone() {
		return milestone;
	}

	public IterationDto getIteration() {
		return iteration;
	}

	public String getWebPath() {
		return webPath;
	}

	public List<String> getLabels() {
		return labels;
	}

	public Integer getWeight() {
		return weight;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public boolean isConfidential() {
		return confidential;
	}

	public boolean isDiscussionLocked() {
		return discussionLocked;
	}

	public String getEpic() {
		return epic;
	}

	public List<String> getAssignees() {
		return assignees;
	}

	public List<GitLabNote> getNotes() {
		return notes;
	}

	public IssueState getState() {
		return state;
	}

	@Override
	public boolean equals(Object o) {
		// Two issues with null global ids are equal.
		return o instanceof GitLabIssue other && Objects.equals(globalId, other.globalId);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(globalId);
	}

	@Override
	public String toString() {
		return "GitLabIssue{" + globalId + ", " + path + "#" + iid + '}';
	}
}
