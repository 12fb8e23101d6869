package org.bravibex.tm.service.requirement;

import org.bravibex.tm.service.clipboard.model.ClipboardPayload;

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

	/**
	 * Moves the nodes, which the clipboard also names, into the folder: they go last in it, whatever the position
	 * (the plug-ins give none).
	 */
	default void moveNodesToFolder(Long destinationId, Long[] targetIds, Integer position, ClipboardPayload clipboardPayload) {
		moveNodesToFolder(destinationId.longValue(), targetIds);
	}

	/** "/project/folder/.../node", its names' slashes escaped. */
	String getPathAsString(Long nodeId);
}
