package org.bravibex.tm.bugtracker.definition;

/**
 * An issue of a remote bug tracker, as the host shows it.
 */
public interface RemoteIssue {

	String getId();

	String getSummary();

	String getDescription();

	String getStatus();

	String getAssignee();
}
