package org.bravibex.tm.plugin.result.publisher.library.model;

import org.bravibex.tm.api.testautomation.execution.dto.TestExecutionStatus;

/**
 * The status of a test as the orchestrator publishes it.
 */
public enum TfTestExecutionStatus {
	SUCCESS, WARNING, FAILURE, ERROR, BLOCKED, NOT_RUN, NOT_FOUND, RUNNING, READY, UNTESTABLE, SETTLED, SKIPPED, CANCELLED;

	public TestExecutionStatus tfTestExecutionStatusToTmTestExecutionStatus() {
		// Maps by constant name, so each constant needs a TestExecutionStatus of the same name, or
		// valueOf throws IllegalArgumentException.
		return TestExecutionStatus.valueOf(name());
	}
}
