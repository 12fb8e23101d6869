package org.bravibex.tm.service.testautomation;

import org.bravibex.tm.api.testautomation.execution.dto.TestExecutionStatus;

/**
 * Writes on an automated execution what the automation reports on it.
 */
public interface AutomatedExecutionManagerService {

	/**
	 * The execution of the extender, and the test plan item that it ran, take the status.
	 */
	void changeExecutionState(long extenderId, TestExecutionStatus status);
}
