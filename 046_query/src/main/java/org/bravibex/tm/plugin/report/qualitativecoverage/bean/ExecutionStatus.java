package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

/**
 * The execution statuses of test plan items that the report counts, by the names that the items store.
 */
public enum ExecutionStatus {
	/**
	 * The names must match the stored strings exactly, so renaming a constant breaks that match.
	 */
	SUCCESS,
	WARNING,
	FAILURE,
	UNTESTABLE,
	BLOCKED,
	SETTLED,
	RUNNING,
	READY
}
