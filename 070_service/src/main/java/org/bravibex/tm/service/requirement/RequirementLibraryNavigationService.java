package org.bravibex.tm.service.requirement;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.domain.requirement.RequirementLibraryNode;
import org.bravibex.tm.service.clipboard.model.ClipboardPayload;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.internal.requirement.RequirementLibraryTree;

/**
 * Adds and moves the nodes of the requirement libraries.
 */
@Service
@Transactional
public class RequirementLibraryNavigationService {

	@PersistenceContext
	private EntityManager entityManager;

	private final RequirementLibraryTree tree;

	private final PathService pathService;

	public RequirementLibraryNavigationService(RequirementLibraryTree tree, PathService pathService) {
		this.tree = tree;
		this.pathService = pathService;
	}

	/**
	 * Creates the folder last in another, in the project of that one.
	 */
	public void addFolderToFolder(Long destinationId, RequirementFolder newFolder) {
		RequirementFolder destination = entityManager.find(RequirementFolder.class, destinationId);
		newFolder.setProject(destination.getProject());
		entityManager.persist(newFolder);
		entityManager.flush();
		tree.attach(destinationId, newFolder.getId());
	}

	/**
	 * @return the path of the node: /project name/folder names/node name
	 */
	public String getPathAsString(Long nodeId) {
		return pathService.buildRequirementsPaths(List.of(nodeId)).getFirst();
	}

	/**
	 * Moves the nodes, with what is below them, last into the folder.
	 *
	 * @param position where to put them in the folder, last where null
	 * @param payload the nodes as the clipboard holds them
	 */
	public void moveNodesToFolder(Long destinationId, Long[] targetIds, Integer position, ClipboardPayload payload) {
		move(destinationId, targetIds);
	}

	/**
	 * Moves the requirements, with what is below them, last below the requirement.
	 */
	public void moveNodesToRequirement(Long destinationId, Long[] targetIds, Integer position, ClipboardPayload payload) {
		move(destinationId, targetIds);
	}

	private void move(Long destinationId, Long[] targetIds) {
		entityManager.flush();
		for (Long targetId : targetIds) {
			tree.move(destinationId, targetId);
		}
	}
}
