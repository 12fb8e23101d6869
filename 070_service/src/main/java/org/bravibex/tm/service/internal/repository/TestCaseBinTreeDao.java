package org.bravibex.tm.service.internal.repository;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.domain.NodeType;
import org.bravibex.tm.service.internal.display.grid.DataRow;

/**
 * The tree of the test case bin: the libraries and folders that hold deleted nodes, and the deleted nodes.
 */
public interface TestCaseBinTreeDao {

	List<Long> findLibraryIdsWithDeletedNodesByProject(List<Long> projectIds);

	/**
	 * Keeps those of the given libraries that hold at least one deleted node.
	 */
	List<Long> filterLibraryIdsWithDeletedNodes(List<Long> libraryIds);

	Map<NodeReference, DataRow> getLibrariesDataRows(List<Long> libraryIds);

	Map<NodeReference, DataRow> getFoldersDataRows(List<Long> folderIds);

	Map<NodeReference, DataRow> getTestCasesDataRows(List<Long> testCaseIds);

	Map<NodeReference, List<NodeReference>> findLibrariesChildren(List<NodeReference> libraries);

	Map<NodeReference, List<NodeReference>> findFoldersChildren(List<NodeReference> folders);

	/**
	 * The projects of the nodes passed in, which come grouped by type.
	 */
	List<Long> retrieveProjectIdsByNodes(Map<NodeType, List<NodeReference>> nodesByType);

	/**
	 * Counts come back as Long.
	 */
	Long countDeletedNodesByLibraries(List<Long> libraryIds);

	Long countDeletedNodesByProjects(List<Long> projectIds);
}
