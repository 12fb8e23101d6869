/*
 * Copies a fixed set of Redmine issue properties into an AdvancedIssue. These are a project stub
 * with identifier and name, the issue id, and the values "issuetype", "summary", "priority",
 * "status", "assignee" and "description". Each setter skips its value when the Redmine data is
 * null, and description is also skipped when blank; assignee is always set. The current scheme is
 * the given field id plus ":" plus the tracker name.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.converter;

import com.taskadapter.redmineapi.bean.Issue;
import com.taskadapter.redmineapi.bean.User;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

/**
 * Static helpers only; the private constructor prevents instantiation.
 */
public final class SquashIssueFiller {

	private SquashIssueFiller() {
		super();
	}

	public static void fillSquashIssue(final AdvancedIssue squashIssue, final Issue redmineIssue, final String issueTypeFieldId) {
		AdvancedProject projectStub = new AdvancedProject();
		// Requires the issue to carry a project and an id; either one being null throws
		// NullPointerException.
		projectStub.setId(redmineIssue.getProject().getIdentifier());
		projectStub.setName(redmineIssue.getProject().getName());
		squashIssue.setProject(projectStub);
		squashIssue.setId(redmineIssue.getId().toString());
		setIssueType(squashIssue, redmineIssue);
		setSummary(squashIssue, redmineIssue);
		setPriority(squashIssue, redmineIssue);
		setStatus(squashIssue, redmineIssue);
		setAssignee(squashIssue, redmineIssue);
		setDescription(squashIssue, redmineIssue);
		setCurrentScheme(squashIssue, redmineIssue, issueTypeFieldId);
	}


	private static void setIssueType(final AdvancedIssue squashIssue, final Issue redmineIssue) {
		if (redmineIssue.getTracker() != null) {
			squashIssue.setFieldValue("issuetype",
				new FieldValue("", redmineIssue.getTracker().getName()));
		}
	}

	private static void setSummary(final AdvancedIssue squashIssue, final Issue redmineIssue) {
		if (redmineIssue.getSubject() != null) {
			squashIssue.setFieldValue("summary",
				new FieldValue("", redmineIssue.getSubject()));
		}
	}

	private static void setDescription(final AdvancedIssue squashIssue, final Issue redmineIssue) {
		// Whitespace-only descriptions are skipped as well as null ones.
		if (!StringUtils.isBlank(redmineIssue.getDescription())) {
			squashIssue.setFieldValue("description",
				new FieldValue("", redmineIssue.getDescription()));
		}
	}

	private static void setPriority(final AdvancedIssue squashIssue, final Issue redmineIssue) {
		if (redmineIssue.getPriorityText() != null) {
			// The id is the priority id as text, and the name is the priority text.
			String id = String.valueOf(redmineIssue.getPriorityId());
			String name = redmineIssue.getPriorityText();
			squashIssue.setFieldValue("priority", new FieldValue(id, name));
		}
	}

	private static void setStatus(final AdvancedIssue squashIssue, final Issue redmineIssue) {
		if (redmineIssue.getStatusName() != null) {
			squashIssue.setFieldValue("status",
				new FieldValue("", redmineIssue.getStatusName()));
		}
	}

	private static void setAssignee(final AdvancedIssue squashIssue, final Issue redmineIssue) {
		User assignee = redmineIssue.getAssignee();

		if (assignee == null) {
			// An unassigned issue still gets an assignee value, with an empty id and name.
			squashIssue.setFieldValue("assignee", new FieldValue("", ""));
		} else {
			String id = assignee.getId().toString();
			// When the last name is null, only the first name is used as the display name.
			String name = assignee.getLastName() == null ? assignee.getFirstName() : assignee.getFullName();
			squashIssue.setFieldValue("assignee", new FieldValue(id, name));
		}
	}

	private static void setCurrentScheme(final AdvancedIssue squashIssue, final Issue redmineIssue, final String issueTypeFieldId) {
		// Unlike setIssueType, there is no null check here, so an issue without a tracker throws
		// NullPointerException. A "Feature" tracker gives "Tracker:Feature".
		squashIssue.setCurrentScheme(issueTypeFieldId + ":" + redmineIssue.getTracker().getName());
	}
}
