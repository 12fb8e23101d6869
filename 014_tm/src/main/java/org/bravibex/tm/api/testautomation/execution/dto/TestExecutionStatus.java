package org.bravibex.tm.api.testautomation.execution.dto;

/**
 * The status of an automated test's execution, as the automation plug-ins report it.
 */
public enum TestExecutionStatus {
	SUCCESS, WARNING, FAILURE, ERROR, BLOCKED, NOT_RUN, NOT_FOUND, RUNNING, READY, UNTESTABLE, SETTLED, SKIPPED, CANCELLED
}
