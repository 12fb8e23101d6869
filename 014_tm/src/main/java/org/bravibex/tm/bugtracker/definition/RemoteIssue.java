package org.bravibex.tm.bugtracker.definition;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

/**
 * An issue of a remote bug tracker, as the host shows it. Its status, priority and assignee are values of its fields,
 * named as the bug tracker shows them ({@link FieldValue#getName()}); null where the issue has none.
 */
public interface RemoteIssue {

	/**
	 * The issue's id as text, as the bug tracker gives it.
	 */
	String getId();

	String getSummary();

	String getDescription();

	FieldValue getStatus();

	FieldValue getPriority();

	FieldValue getAssignee();
}
