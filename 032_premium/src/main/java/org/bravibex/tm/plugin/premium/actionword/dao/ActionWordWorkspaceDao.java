/*
 * Declares a check that given action word library nodes are each used by a keyword test step.
 */
package org.bravibex.tm.plugin.premium.actionword.dao;

import java.util.Set;

public interface ActionWordWorkspaceDao {
	boolean areAllAssociatedToKeywordTestSteps(Set<Long> actionWordWorkspaceNodeIds);
}
