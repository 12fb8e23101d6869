package org.bravibex.tm.domain.tf.automationrequest;

/** Where the request to automate a test case stands (AUTOMATION_REQUEST.REQUEST_STATUS). */
public enum AutomationRequestStatus {
	/**
	 * Stored by name (EnumType.STRING in AutomationRequest), so renaming a constant breaks
	 * existing rows.
	 */
	WORK_IN_PROGRESS,
	AUTOMATION_IN_PROGRESS,
	AUTOMATED
}
