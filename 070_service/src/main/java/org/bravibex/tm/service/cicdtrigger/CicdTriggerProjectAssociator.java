package org.bravibex.tm.service.cicdtrigger;

import java.util.List;

/**
 * Makes CI/CD triggers available to a project.
 */
public interface CicdTriggerProjectAssociator {

	/**
	 * The given triggers become available to the project.
	 */
	void associateTriggersToProject(long projectId, List<Long> cicdTriggerIds);
}
