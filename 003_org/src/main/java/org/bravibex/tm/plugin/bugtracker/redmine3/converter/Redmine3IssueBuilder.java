/*
 * Gathers the parts of a new Redmine issue through setters and assembles them into an Issue in
 * build. The constructor fixes the project, author and tracker. Every other field is optional,
 * stays null until set, and is passed to the Issue as null if never set. Custom fields accumulate
 * in call order with no duplicate check, while every other setter overwrites the previous value.
 * build can be called more than once, and each call creates a new Issue stamped with the current
 * time.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.bean.CustomField;
import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.IssueCategory;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;
import com.taskadapter.redmineapi.bean.User;
import com.taskadapter.redmineapi.bean.Version;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Redmine3IssueBuilder {
	private Project project;
	private User author;
	private User assignee;
	private IssueCategory category;
	private Tracker tracker;
	/**
	 * Starts as an empty list rather than null, so an issue built without custom fields gets an
	 * empty list.
	 */
	private List<CustomField> customFields = new ArrayList<CustomField>();
	private String description;
	private Integer doneRatio;
	private Date dueDate;
	private Float estimatedTime;
	private Integer parentId;
	private Integer priorityId;
	private String subject;
	private Date startDate;
	private Version version;

	public Redmine3IssueBuilder(Project project, User author, Tracker tracker) {
		this.tracker = tracker;
		this.project = project;
		this.author = author;
	}

	public void setAssignee(User assignee) {
		this.assignee = assignee;
	}

	/**
	 * setIssueCategory and setCategory write the same field, so whichever is called last decides
	 * the category.
	 */
	public void setIssueCategory(IssueCategory category) {
		this.category = category;
	}

	public void addCustomField(CustomField customField) {
		this.customFields.add(customField);
	}

	public void setCategory(IssueCategory category) {
		this.category = category;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDoneRatio(Integer doneRatio) {
		this.doneRatio = doneRatio;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public void setEstimatedTime(Float estimatedTime) {
		this.estimatedTime = estimatedTime;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public void setPriorityId(Integer priorityId) {
		this.priorityId = priorityId;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

	/**
	 * The creation date is taken when build runs, not when the builder was created.
	 */
	public Issue build() {
		Issue issue = new Issue();
		issue.setCreatedOn(new Date());

		issue.setProject(project);

		issue.setAssignee(assignee);
		issue.setAuthor(author);
		issue.setCategory(category);
		issue.setCustomFields(customFields);
		issue.setDescription(description);
		issue.setDoneRatio(doneRatio);
		issue.setDueDate(dueDate);
		issue.setEstimatedHours(estimatedTime);
		issue.setParentId(parentId);
		issue.setPriorityId(priorityId);
		issue.setSubject(subject);
		issue.setTracker(tracker);
		issue.setStartDate(startDate);
		issue.setTargetVersion(version);

		return issue;
	}
}
