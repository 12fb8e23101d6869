/*
 * Copies a Bugzilla bug into an empty AdvancedIssue. The issue gets a project stub holding the
 * product id and name, and the bug id. It then gets field values for issuetype, summary, priority,
 * assignee and description, and a current scheme key. Each field is set only when its source is
 * present, except assignee, which is always set.
 */
package org.bravibex.tm.bugzilla.internal.converter;

import org.apache.commons.lang.StringUtils;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;

public final class SquashIssueFiller {

	private SquashIssueFiller() {
	}

	/**
	 * 
	 * Fills an empty squashissue with all the values retreived from the converted Bugzilla bug.
	 * 
	 * @param squashIssue
	 * @param bugzillaIssue
	 * @param issueTypeFieldId
	 */
	public static void fillSquashIssue(AdvancedIssue squashIssue, Bug bugzillaIssue, String issueTypeFieldId) {

		// The bug must carry a product and an id; a null one throws NullPointerException here or
		// below.
		AdvancedProject projectStub = new AdvancedProject();
		projectStub.setId(String.valueOf(bugzillaIssue.getProduct().getId()));
		projectStub.setName(bugzillaIssue.getProduct().getName());

		squashIssue.setProject(projectStub);
		squashIssue.setId(bugzillaIssue.getId().toString());

		setIssueType(squashIssue, bugzillaIssue);
		setSummary(squashIssue, bugzillaIssue);
		setPriority(squashIssue, bugzillaIssue);
		setAssignee(squashIssue, bugzillaIssue);
		setDescription(squashIssue, bugzillaIssue);
		setCurrentScheme(squashIssue, bugzillaIssue, issueTypeFieldId);

	}

	// //// static helpers

	private static void setIssueType(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getComponent() != null) {
			squashIssue.setFieldValue("issuetype", new FieldValue("", bugzillaIssue.getComponent()));
		}
	}

	private static void setSummary(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getSummary() != null) {
			squashIssue.setFieldValue("summary", new FieldValue("", bugzillaIssue.getSummary()));
		}
	}

	private static void setDescription(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		// isBlank treats null, empty and whitespace-only descriptions as absent, so those leave
		// the field unset.
		if (!StringUtils.isBlank(bugzillaIssue.getDescription())) {
			squashIssue.setFieldValue("description", new FieldValue("", bugzillaIssue.getDescription()));
		}
	}

	private static void setPriority(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getPriority() != null) {
			squashIssue.setFieldValue("priority", new FieldValue("", bugzillaIssue.getPriority()));
		}
	}

	private static void setAssignee(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getAssignee() != null) {
			squashIssue.setFieldValue("assignee",  new FieldValue("", bugzillaIssue.getAssignee()));
		}else {
			// An unassigned bug still gets an assignee value, the empty string.
			squashIssue.setFieldValue("assignee",  new FieldValue("", ""));
		}
	}

	private static void setCurrentScheme(AdvancedIssue squashIssue, Bug bugzillaIssue, String issueTypeFieldId) {
		// This builds the same "component:Name" key that BugzillaToSquashEntityConverter uses for
		// its scheme map. With "component" and component "Core" it gives "component:Core". A null
		// component is appended as "null".
		squashIssue.setCurrentScheme(new StringBuilder(String.valueOf(issueTypeFieldId)).append(":").append(bugzillaIssue.getComponent()).toString());

	}

}
