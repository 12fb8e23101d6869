package org.bravibex.tm.domain.project;

/**
 * What the automated suites cleanup does with a project's suites older than the project's suite lifetime
 * (column PROJECT.AUTOMATED_SUITE_CLEANUP_POLICY).
 */
public enum AutomatedSuiteCleanupPolicy {
	/**
	 * The constant names are the column's values, so keep them stable.
	 */
	UNSPECIFIED,
	DELETE_AUTOMATED_SUITES,
	DELETE_ALL_ATTACHMENTS,
	DELETE_PASSED_ATTACHMENTS
}
