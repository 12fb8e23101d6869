/*
 * Copies a Bugzilla bug onto an advanced issue. It sets a project stub built from the bug's
 * product id and name, the bug id, six field values and the current scheme key. Most setters skip
 * their field when the source is null; the description is skipped when blank, and the assignee is
 * always written. The scheme key is built the same way as the scheme keys of a converted project,
 * so the issue matches its component's scheme.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.converter;

import org.apache.commons.lang3.StringUtils;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedProject;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.domain.Bug;

/**
 * Fills Squash advanced issues from Bugzilla bugs.
 *
 */
public final class SquashIssueFiller {

	/**
	 * Only static helpers are offered, so instances are never created.
	 */
	private SquashIssueFiller() {
		super();
	}

	/**
	 * Fills a new or existing Squash Advanced {@link AdvancedIssue} from an {@link Bug}.
	 *
	 * @param squashIssue
	 *            : an {@link AdvancedIssue} instance
	 * @param bugzillaIssue
	 * @param issueTypeFieldId
	 *            : the internal key for the field denoting the issue type
	 */
	public static void fillSquashIssue(AdvancedIssue squashIssue, Bug bugzillaIssue, String issueTypeFieldId) {

		// @formatter:off

		AdvancedProject projectStub = new  AdvancedProject();
		// The bug must carry a product and an id; both are dereferenced without a check.
		projectStub.setId(String.valueOf(bugzillaIssue.getProduct().getId()));
		projectStub.setName(bugzillaIssue.getProduct().getName());
		squashIssue.setProject(projectStub);

		squashIssue.setId(bugzillaIssue.getId().toString());

		setIssueType(squashIssue, bugzillaIssue);
		setSummary(squashIssue,bugzillaIssue);
		setPriority(squashIssue,bugzillaIssue);
		setStatus(squashIssue,bugzillaIssue);
		setAssignee(squashIssue,bugzillaIssue);
		setDescription(squashIssue,bugzillaIssue);
		setCurrentScheme(squashIssue,bugzillaIssue,issueTypeFieldId);

		// @formatter:on

	}


	private static void setIssueType(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getComponent() != null) {
			// The value is written under "issuetype", not under the issue type field id passed in,
			// and its id part is empty.
			FieldValue issueTypeFieldValue = new FieldValue("", bugzillaIssue.getComponent());
			squashIssue.setFieldValue("issuetype", issueTypeFieldValue);
		}
	}

	private static void setSummary(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getSummary() != null) {
			FieldValue fieldValue = new FieldValue("", bugzillaIssue.getSummary());
			squashIssue.setFieldValue("summary", fieldValue);
		}
	}

	private static void setDescription(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		//the assumption is that only blanks have no description
		if ( !StringUtils.isBlank(bugzillaIssue.getDescription() )) {
			// Null, empty and whitespace-only descriptions leave the field unset.
			FieldValue fieldValue = new FieldValue("", bugzillaIssue.getDescription());
			squashIssue.setFieldValue("description", fieldValue);
		}
	}

	private static void setPriority(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getPriority() != null) {
			FieldValue fieldValue = new FieldValue("", bugzillaIssue.getPriority());
			squashIssue.setFieldValue("priority", fieldValue);
		}
	}

	private static void setStatus(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getStatus() != null) {
			FieldValue fieldValue = new FieldValue("", bugzillaIssue.getStatus());
			squashIssue.setFieldValue("status", fieldValue);
		}
	}

	private static void setAssignee(AdvancedIssue squashIssue, Bug bugzillaIssue) {
		if (bugzillaIssue.getAssignee() != null) {
			FieldValue fieldValue = new FieldValue("", bugzillaIssue.getAssignee());
			squashIssue.setFieldValue("assignee", fieldValue);
		} else {
			// A null assignee still yields an assignee value, with an empty scalar.
			FieldValue fieldValue = new FieldValue("", "");
			squashIssue.setFieldValue("assignee", fieldValue);
		}
	}

	private static void setCurrentScheme(AdvancedIssue squashIssue, Bug bugzillaIssue, String issueTypeFieldId) {
		// For example, "component" with component "Backend" gives "component:Backend"; a null
		// component gives "component:null".
		StringBuilder currentSchemeKey = new StringBuilder(String.valueOf(issueTypeFieldId)).append(":")
				.append(bugzillaIssue.getComponent());
		squashIssue.setCurrentScheme(currentSchemeKey.toString());
	}

}
