package org.bravibex.tm.plugin.workspace.actionword.service;

import java.util.Set;

/**
 * Checks whether every id in a set of action words belongs to keyword test steps.
 */
public interface ActionWordWorkspaceService {

	/**
	 * Will check
	 * 1) If action word ids exists in the database with the domain test step
	 * 2) Check if there is one action word id for the domain call test step or action test step
	 * @param actionWordIds
	 * @return false if an id is missing or a non action word type
	 */
	boolean areAllAssociatedToKeywordTestSteps(Set<Long> actionWordIds);
}
