package org.bravibex.tm.service.denormalizedenvironment;

import java.util.Map;

import org.bravibex.tm.domain.testautomation.AutomatedExecutionExtender;

/**
 * Keeps on an automated execution the environment variables (name to value) that it ran with.
 */
public interface DenormalizedEnvironmentVariableManagerService {

	/**
	 * Stores each name and value against the extender's execution, as they were when it ran.
	 */
	void createAllDenormalizedEnvironmentVariablesForAutomatedExecution(Map<String, String> environmentVariables, AutomatedExecutionExtender extender);
}
