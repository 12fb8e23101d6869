package org.bravibex.tm.service.testautomation;

import org.bravibex.tm.service.testautomation.model.ExecutionsLifecycleInfo;

/** Takes the lifecycle updates of the executions of an automated suite that the orchestrator sends. */
public interface OrchestratorAutomatedExecutionLifecycleService {

	/**
	 * The suite is named by its uuid, not by its database id.
	 */
	void updateExecutionsLifecycle(String autoSuiteUuid, ExecutionsLifecycleInfo lifecycleInfo);
}
