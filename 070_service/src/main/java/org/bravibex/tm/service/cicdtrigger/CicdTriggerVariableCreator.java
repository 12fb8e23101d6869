package org.bravibex.tm.service.cicdtrigger;

import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariable;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerVariableVisibility;

/**
 * Adds variables to a CI/CD trigger.
 */
public interface CicdTriggerVariableCreator {

	/**
	 * Adds a variable made from the request to the trigger, and returns it.
	 */
	CicdTriggerVariable createVariable(long cicdTriggerId, CicdTriggerVariableCreationRequest request);

	record CicdTriggerVariableCreationRequest(String name, String defaultValue, String helpText,
											  CicdTriggerVariableVisibility visibility) {
	}
}
