package org.bravibex.tm.service.project;

import java.util.Set;

import org.bravibex.tm.domain.execution.ExecutionStatus;

/**
 * What the project service tells of a project without checking the current user's permissions.
 */
public interface CustomGenericProjectManager {

	/**
	 * @return the execution statuses that the project's campaign library has not disabled
	 */
	Set<ExecutionStatus> enabledExecutionStatusesUnsecured(long projectId);
}
