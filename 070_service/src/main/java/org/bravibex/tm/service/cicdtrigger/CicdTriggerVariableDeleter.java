package org.bravibex.tm.service.cicdtrigger;

import java.util.List;

/**
 * Removes variables of CI/CD triggers.
 */
public interface CicdTriggerVariableDeleter {

	/**
	 * Deletes the variables of these ids.
	 */
	void deleteVariables(List<Long> cicdTriggerVariableIds);
}
