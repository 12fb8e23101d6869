package org.bravibex.tm.service.display.workspace.tree;

import java.util.Set;

import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.service.internal.display.grid.TreeGridResponse;

/**
 * Reads nodes of the workspace trees, whatever their workspace.
 */
public interface MultipleHierarchyTreeBrowser {

	/**
	 * The rows of the sources, whatever their workspace.
	 */
	TreeGridResponse findSubHierarchy(Set<NodeReference> sources, Set<NodeReference> openNodes);
}
