package org.bravibex.tm.service.internal.repository.hibernate;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.service.internal.deletion.NodeOperationStats;
import org.bravibex.tm.service.internal.deletion.NodeScope;
import org.bravibex.tm.service.internal.deletion.TestCaseCallNames;
import org.bravibex.tm.service.internal.display.grid.GridRequest;
import org.bravibex.tm.service.internal.display.grid.GridResponse;

/**
 * Queries of the test case bin: what a scope holds, and what a restore or delete of it drags along.
 */
public interface TestCaseBinDao {

	GridResponse getDeletedNodesGrid(GridRequest request, NodeScope scope);

	List<Long> getProjectIdsFromScope(NodeScope scope);

	Map<Long, Long> findFirstAncestorsWithDeletedDescendants(Collection<Long> nodeIds, boolean isRestore);

	List<Long> findLibraryIdsByNodeIds(Collection<Long> nodeIds);

	Set<NodeReference> getParentReferences(Collection<Long> nodeIds);

	TestCaseCallNames findRestorableCallNames(NodeScope scope);

	TestCaseCallNames findDeletableCallNames(NodeScope scope);

	NodeOperationStats countRestorableNodes(NodeScope scope);

	NodeOperationStats countDeletableNodes(NodeScope scope);

	Set<Long> filterHighestParentNodeIds(Set<NodeReference> references);

	List<Long> findLibraryIdsByProjectIds(Collection<Long> projectIds);

	Set<NodeReference> getRestorableOutsideNodes(NodeScope scope);

	Set<NodeReference> getDeletableOutsideNodes(NodeScope scope);
}
