/*
 * Declares a check that every given action word node is used by some keyword test step.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import java.util.Set;

public interface ActionWordWorkspaceDao {
	boolean areAllAssociatedToKeywordTestSteps(Set<Long> nodeIds);
}
