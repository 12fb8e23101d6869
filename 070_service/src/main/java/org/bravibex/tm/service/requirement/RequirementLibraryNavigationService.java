package org.bravibex.tm.service.requirement;

/**
 * Moves the nodes of a requirement library (folders and requirements, with what they hold), each put last in its
 * destination.
 */
public interface RequirementLibraryNavigationService {

	void moveNodesToFolder(long destinationId, Long[] targetIds);

	void moveNodesToLibrary(long destinationId, Long[] targetIds);

	/**
	 * Puts the nodes below a requirement.
	 */
	void moveNodesToRequirement(long destinationId, Long[] targetIds);
}
