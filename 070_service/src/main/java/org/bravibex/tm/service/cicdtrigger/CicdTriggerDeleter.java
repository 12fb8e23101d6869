package org.bravibex.tm.service.cicdtrigger;

import java.util.List;

/**
 * Deletes CI/CD triggers, telling first which projects use them.
 */
public interface CicdTriggerDeleter {

	/**
	 * The names of the projects that use these triggers, to show before they are deleted.
	 */
	List<String> findImpactedProjectNames(List<Long> cicdTriggerIds);

	void deleteTriggers(List<Long> cicdTriggerIds);
}
