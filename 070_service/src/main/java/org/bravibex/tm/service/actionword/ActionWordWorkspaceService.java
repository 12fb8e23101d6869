package org.bravibex.tm.service.actionword;

import java.util.Set;

/**
 * The action word workspace's tree; told by the licensed plug-in that offers action words.
 */
public interface ActionWordWorkspaceService {

	/**
	 * Whether each of the nodes is an action word that keyword steps use.
	 */
	boolean areAllAssociatedToKeywordTestSteps(Set<Long> nodeIds);
}
