package org.bravibex.tm.domain.tf.automationrequest;

/**
 * Whether the remote issue of an automation request is kept in sync (REMOTE_AUTOMATION_REQUEST_EXTENDER.SYNCHRONIZABLE_ISSUE_STATUS).
 */
public enum SynchronizableIssueStatus {
	TO_SYNCHRONIZE,
	NON_COMPLIANT,
	DELETED
}
