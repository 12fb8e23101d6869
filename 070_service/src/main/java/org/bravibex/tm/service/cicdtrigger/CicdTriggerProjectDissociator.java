package org.bravibex.tm.service.cicdtrigger;

import java.util.List;

/**
 * Withdraws CI/CD triggers from a project.
 */
public interface CicdTriggerProjectDissociator {

	/**
	 * The given triggers stop being available to the project.
	 */
	void dissociateTriggersFromProject(long projectId, List<Long> cicdTriggerIds);
}
