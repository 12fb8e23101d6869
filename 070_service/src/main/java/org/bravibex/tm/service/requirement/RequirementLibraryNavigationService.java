package org.bravibex.tm.service.requirement;

import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.service.clipboard.model.ClipboardPayload;

/**
 * Moves the nodes of a requirement library (folders and requirements, with what they hold), each put last in its
 * destination.
 */
public interface RequirementLibraryNavigationService {

	/**
	 * The nodes go last in the destination folder.
	 */
	void moveNodesToFolder(long destinationId, Long[] targetIds);

	void moveNodesToLibrary(long destinationId, Long[] targetIds);

	/**
	 * Puts the nodes below a requirement.
	 */
	void moveNodesToRequirement(long destinationId, Long[] targetIds);

	/**
	 * Creates the folder last in another, in the project of that one.
	 */
	void addFolderToFolder(Long destinationId, RequirementFolder newFolder);

	/**
	 * @return the path of the node: /project name/folder names/node name
	 */
	String getPathAsString(Long nodeId);

	/**
	 * Moves the nodes, as the clipboard holds them, last into the folder (the position aside).
	 */
	default void moveNodesToFolder(Long destinationId, Long[] targetIds, Integer position, ClipboardPayload payload) {
		// Position and payload are ignored here; an implementation that honours them must override
		// this method.
		moveNodesToFolder(destinationId, targetIds);
	}

	/**
	 * Moves the requirements, as the clipboard holds them, last below the requirement (the position aside).
	 */
	default void moveNodesToRequirement(Long destinationId, Long[] targetIds, Integer position, ClipboardPayload payload) {
		// As above, position and payload are ignored unless overridden.
		moveNodesToRequirement(destinationId, targetIds);
	}
}
