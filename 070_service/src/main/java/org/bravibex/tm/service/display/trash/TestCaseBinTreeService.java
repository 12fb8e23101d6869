package org.bravibex.tm.service.display.trash;

import java.util.Set;

import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.service.internal.display.grid.TreeGridResponse;

/**
 * The tree of the test case bin, as the current user may see it.
 */
public interface TestCaseBinTreeService {

	/**
	 * The top-level rows of the bin, limited to what the current user may see.
	 */
	TreeGridResponse getRootBinTree();

	TreeGridResponse findSubHierarchy(Set<NodeReference> sources, Set<NodeReference> openNodes);

	TreeGridResponse refreshNodes(Set<NodeReference> sources, Set<NodeReference> openNodes);
}
