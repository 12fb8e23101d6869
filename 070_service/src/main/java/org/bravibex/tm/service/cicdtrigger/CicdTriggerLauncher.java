package org.bravibex.tm.service.cicdtrigger;

import java.util.Map;

import org.bravibex.tm.domain.cicdtrigger.CicdTriggerExecutionStatus;

/**
 * Launches a CI/CD trigger from an iteration, with the values entered for its public variables.
 */
public interface CicdTriggerLauncher {

	/**
	 * Runs the trigger for the iteration, using the values entered for its public variables.
	 */
	CicdTriggerExecutionStatus launch(long iterationId, long cicdTriggerId, Map<String, String> publicVariableValues);
}
