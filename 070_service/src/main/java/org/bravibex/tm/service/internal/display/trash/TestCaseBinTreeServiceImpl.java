/*
 * Builds tree-grid data for a trash view of test-case libraries, folders and test cases, limited
 * to projects the current user can manage. getRootBinTree lists the libraries that hold deleted
 * nodes. findSubHierarchy checks permissions, loads the children of open libraries and folders,
 * then links each parent row to its child rows. refreshNodes first drops library sources that no
 * longer hold deleted nodes, reuses findSubHierarchy, then adds a total over all permitted
 * projects. All data comes from the bin DAO.
 */
package org.bravibex.tm.service.internal.display.trash;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.api.security.acls.Permissions;
import org.bravibex.tm.domain.NodeReference;
import org.bravibex.tm.domain.NodeType;
import org.bravibex.tm.domain.project.Project;
import org.bravibex.tm.service.display.trash.TestCaseBinTreeService;
import org.bravibex.tm.service.internal.display.grid.DataRow;
import org.bravibex.tm.service.internal.display.grid.TreeGridResponse;
import org.bravibex.tm.service.internal.dto.UserDto;
import org.bravibex.tm.service.internal.repository.TestCaseBinTreeDao;
import org.bravibex.tm.service.project.CustomProjectFinder;
import org.bravibex.tm.service.security.PermissionEvaluationService;
import org.bravibex.tm.service.user.UserAccountService;

/**
 * Read-only transactions fit here because every DAO call in this class is a find, get, count,
 * filter or retrieve.
 */
@Service
@Transactional(readOnly = true)
public class TestCaseBinTreeServiceImpl implements TestCaseBinTreeService {

	private final TestCaseBinTreeDao binTreeRepository;
	private final UserAccountService userAccountService;
	private final CustomProjectFinder projectFinder;
	private final PermissionEvaluationService permissionEvaluationService;

	public TestCaseBinTreeServiceImpl(TestCaseBinTreeDao binTreeRepository, UserAccountService userAccountService, CustomProjectFinder projectFinder, PermissionEvaluationService permissionEvaluationService) {
		this.binTreeRepository = binTreeRepository;
		this.userAccountService = userAccountService;
		this.projectFinder = projectFinder;
		this.permissionEvaluationService = permissionEvaluationService;
	}

	@Override
	public TreeGridResponse getRootBinTree() {
		// Throws AccessDeniedException for a non-admin user with no manageable project; an admin
		// with none gets an empty response.
		List<Long> projectIds = getPermittedProjectIds();

		TreeGridResponse treeGridResponse = new TreeGridResponse();
		if (projectIds.isEmpty()) {
			return treeGridResponse;
		}

		List<Long> libraryIdsWithDeletedNodes = binTreeRepository.findLibraryIdsWithDeletedNodesByProject(projectIds);
		if (libraryIdsWithDeletedNodes.isEmpty()) {
			return treeGridResponse;
		}
		// One row per library, taken in the iteration order of the map the DAO returns.
		List<DataRow> dataRows = binTreeRepository.getLibrariesDataRows(libraryIdsWithDeletedNodes).values().stream().toList();
		treeGridResponse.setDataRows(dataRows);
		// The count is the number of deleted nodes in these libraries, not the number of rows.
		treeGridResponse.setCount(binTreeRepository.countDeletedNodesByLibraries(libraryIdsWithDeletedNodes));
		return treeGridResponse;
	}

	/**
	 * Returns the ids of the projects the current user can manage; an empty list only comes back
	 * for an admin.
	 */
	private List<Long> getPermittedProjectIds() {
		UserDto currentUser = userAccountService.findCurrentUserDto();
		List<Long> projectIds = projectFinder.findAllManageableIds(currentUser);
		if (projectIds.isEmpty() && !currentUser.isAdmin()) {
			throw new AccessDeniedException("You do not have permission to access any projects.");
		}
		return projectIds;
	}

	@Override
	public TreeGridResponse findSubHierarchy(Set<NodeReference> sources, Set<NodeReference> openNodes) {
		// Only open nodes get their children loaded; sources only get their own rows.
		Map<NodeType, List<NodeReference>> openNodesByType = openNodes.stream()
				.collect(Collectors.groupingBy(NodeReference::getNodeType));

		// The permission check covers both sets, and distinct drops a node that appears in both.
		Map<NodeType, List<NodeReference>> requestedNodesByType = Stream.concat(sources.stream(), openNodes.stream())
				.distinct()
				.collect(Collectors.groupingBy(NodeReference::getNodeType));

		// Fails before any child lookup if the user lacks MANAGE_PROJECT on a project of any
		// requested node.
		checkNodesPermissions(requestedNodesByType);

		Map<NodeReference, List<NodeReference>> childrenByParentReference = openNodesByType.entrySet().stream()
				.flatMap(entry -> switch (entry.getKey()) {
					case TEST_CASE_LIBRARY -> binTreeRepository.findLibrariesChildren(entry.getValue()).entrySet().stream();
					case TEST_CASE_FOLDER -> binTreeRepository.findFoldersChildren(entry.getValue()).entrySet().stream();
					// Test cases and other node types have no children to expand.
					default -> Stream.empty();
				})
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (existing, list) -> existing, LinkedHashMap::new));

		// Rows are loaded for children and sources only. An open node that is neither a source nor
		// a child gets no row, so it is skipped by the null check below.
		Map<NodeReference, DataRow> nodeDataRows = getDataRows(childrenByParentReference.values().stream().flatMap(Collection::stream).toList(), sources);

		childrenByParentReference.forEach((parent, children) -> {
			DataRow parentRow = nodeDataRows.get(parent);
			if (parentRow != null) {
				parentRow.setState(DataRow.State.open);
				parentRow.setChildren(NodeReference.toNodeIds(children));
				// Links each child row back to the open parent's row id.
				children.forEach(child -> nodeDataRows.get(child).setParentRowId(parentRow.getId()));
			}
		});

		TreeGridResponse treeGridResponse = new TreeGridResponse();
		treeGridResponse.setDataRows(new ArrayList<>(nodeDataRows.values()));
		return treeGridResponse;
	}

	/**
	 * Project ids come from the nodes of every type, so one MANAGE_PROJECT check covers the whole
	 * request.
	 */
	private void checkNodesPermissions(Map<NodeType, List<NodeReference>> nodesByType) {
		List<Long> projectIds = binTreeRepository.retrieveProjectIdsByNodes(nodesByType);
		permissionEvaluationService.checkPermission(projectIds, Permissions.MANAGE_PROJECT.name(), Project.class.getName());
	}

	/**
	 * The HashSet merges children and sources so that a node in both is loaded once. Ids are
	 * grouped by type, giving one DAO call per type.
	 */
	private Map<NodeReference, DataRow> getDataRows(List<NodeReference> children, Set<NodeReference> sources) {
		Set<NodeReference> references = new HashSet<>(children);
		references.addAll(sources);

		return references.stream()
				.collect(Collectors.groupingBy(NodeReference::getNodeType, Collectors.mapping(NodeReference::getId, Collectors.toList())))
				.entrySet().stream()
				.flatMap(entry -> switch (entry.getKey()) {
					case TEST_CASE_LIBRARY -> binTreeRepository.getLibrariesDataRows(entry.getValue()).entrySet().stream();
					case TEST_CASE_FOLDER -> binTreeRepository.getFoldersDataRows(entry.getValue()).entrySet().stream();
					case TEST_CASE -> binTreeRepository.getTestCasesDataRows(entry.getValue()).entrySet().stream();
					default -> Stream.empty();
				})
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
	}

	@Override
	public TreeGridResponse refreshNodes(Set<NodeReference> sources, Set<NodeReference> openNodes) {
		// Mutates the caller's sets and must run first, so removed libraries are neither
		// permission-checked nor expanded.
		filterLibrariesWithoutDeletedNodes(sources, openNodes);
		TreeGridResponse treeGridResponse = findSubHierarchy(sources, openNodes);
		// Unlike getRootBinTree, this count covers all permitted projects, not just the listed
		// libraries.
		List<Long> projectIds = getPermittedProjectIds();
		treeGridResponse.setCount(binTreeRepository.countDeletedNodesByProjects(projectIds));
		return treeGridResponse;
	}

	/**
	 * For example, with sources {L1, L2, F5} where only L1 still holds deleted nodes, L2 is
	 * removed from sources and from openNodes, and F5 is kept. Both sets must be mutable.
	 */
	private void filterLibrariesWithoutDeletedNodes(Set<NodeReference> sources, Set<NodeReference> openNodes) {
		Set<NodeReference> libraries = sources.stream()
				.filter(nodeRef -> NodeType.TEST_CASE_LIBRARY.equals(nodeRef.getNodeType()))
				.collect(Collectors.toSet());

		if (libraries.isEmpty()) {
			return;
		}

		List<Long> librariesWithDeletedNodes = getLibrariesWithDeletedNodes(libraries);
		Set<NodeReference> librariesToRemove = libraries.stream()
				.filter(nodeRef -> !librariesWithDeletedNodes.contains(nodeRef.getId()))
				.collect(Collectors.toSet());

		if (!librariesToRemove.isEmpty()) {
			sources.removeAll(librariesToRemove);
			openNodes.removeAll(librariesToRemove);
		}
	}

	/**
	 * Passes only the ids to the DAO, which returns those of the given libraries that still hold
	 * deleted nodes.
	 */
	private List<Long> getLibrariesWithDeletedNodes(Set<NodeReference> libraries) {
		List<Long> libraryIds = libraries.stream()
				.map(NodeReference::getId)
				.toList();

		return binTreeRepository.filterLibraryIdsWithDeletedNodes(libraryIds);
	}
}
