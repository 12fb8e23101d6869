package org.bravibex.tm.service.internal.requirement;

import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

import java.util.List;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.requirement.RequirementFolder;
import org.bravibex.tm.jooq.domain.tables.RlnRelationshipClosure;
import org.bravibex.tm.service.internal.library.PathService;
import org.bravibex.tm.service.requirement.RequirementLibraryNavigationService;

/**
 * Moves nodes in the tables of the requirement libraries: the root content of a library (REQUIREMENT_LIBRARY_CONTENT),
 * the content of folders and requirements (RLN_RELATIONSHIP), and all the pairs of a node and the nodes below it
 * (RLN_RELATIONSHIP_CLOSURE), which a node takes along with what it holds.
 */
@Service
@Transactional
public class RequirementLibraryNavigationServiceImpl implements RequirementLibraryNavigationService {

	private final DSLContext dsl;

	@PersistenceContext
	private EntityManager entityManager;

	private final RequirementLibraryTree tree;

	private final PathService pathService;

	public RequirementLibraryNavigationServiceImpl(DSLContext dsl, RequirementLibraryTree tree, PathService pathService) {
		this.dsl = dsl;
		this.tree = tree;
		this.pathService = pathService;
	}

	@Override
	public void addFolderToFolder(Long destinationId, RequirementFolder newFolder) {
		RequirementFolder destination = entityManager.find(RequirementFolder.class, destinationId);
		newFolder.setProject(destination.getProject());
		entityManager.persist(newFolder);
		// Flush so the folder row exists, with its id, before the jOOQ inserts of the tree refer
		// to it.
		entityManager.flush();
		tree.attach(destinationId, newFolder.getId());
	}

	@Override
	public String getPathAsString(Long nodeId) {
		// A single id is passed in, so the first path is its path.
		return pathService.buildRequirementsPaths(List.of(nodeId)).getFirst();
	}

	@Override
	public void moveNodesToFolder(long destinationId, Long[] targetIds) {
		moveBelowNode(destinationId, targetIds);
	}

	@Override
	public void moveNodesToRequirement(long destinationId, Long[] targetIds) {
		moveBelowNode(destinationId, targetIds);
	}

	@Override
	public void moveNodesToLibrary(long destinationId, Long[] targetIds) {
		// Detaching first means the old place's closure pairs are gone. It also means the max
		// order below does not count the node itself.
		for (Long nodeId : targetIds) {
			detach(nodeId);
			// The node goes last: its order is one past the highest in the library, or 0 when the
			// library is empty (coalesce of a null max). E.g. orders 0, 1, 2 give 3.
			dsl.insertInto(REQUIREMENT_LIBRARY_CONTENT).set(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID, destinationId)
				.set(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID, nodeId)
				.set(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER).plus(1), 0))
					.from(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID.eq(destinationId)).fetchSingle().value1())
				.execute();
		}
	}

	/**
	 * The node goes last under the parent, with the same order rule as for a library.
	 */
	private void moveBelowNode(long parentId, Long[] targetIds) {
		for (Long nodeId : targetIds) {
			detach(nodeId);
			dsl.insertInto(RLN_RELATIONSHIP).set(RLN_RELATIONSHIP.ANCESTOR_ID, parentId).set(RLN_RELATIONSHIP.DESCENDANT_ID, nodeId)
				.set(RLN_RELATIONSHIP.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(RLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0))
					.from(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(parentId)).fetchSingle().value1())
				.execute();
			// the parent and each node above it, over the node and each node below it
			RlnRelationshipClosure above = RLN_RELATIONSHIP_CLOSURE.as("above");
			RlnRelationshipClosure below = RLN_RELATIONSHIP_CLOSURE.as("below");
			// Depths add up across the two aliases. The self rows (depth 0) give parent to node at
			// depth 1. A grandparent at depth 1 over a child at depth 1 gives 3. A parent with no
			// self row would get no pair with the node.
			dsl.insertInto(RLN_RELATIONSHIP_CLOSURE, RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
					RLN_RELATIONSHIP_CLOSURE.DEPTH)
				.select(dsl.select(above.ANCESTOR_ID, below.DESCENDANT_ID, above.DEPTH.plus(below.DEPTH).plus(1).cast(Short.class))
					.from(above, below).where(above.DESCENDANT_ID.eq(parentId), below.ANCESTOR_ID.eq(nodeId)))
				.execute();
		}
	}

	/** Takes the node, with what it holds, out of its folder, requirement or library. */
	private void detach(Long nodeId) {
		// Both kinds of parent row are deleted, so this works whether the node sat at a library
		// root or under a node.
		dsl.deleteFrom(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID.eq(nodeId)).execute();
		dsl.deleteFrom(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.DESCENDANT_ID.eq(nodeId)).execute();
		// Only the pairs from strict ancestors (depth above 0) to the node's subtree go. The pairs
		// inside the subtree, the node's own row included, stay, so the node moves whole.
		List<Long> above = dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID).from(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(nodeId), RLN_RELATIONSHIP_CLOSURE.DEPTH.gt((short) 0)).fetch().into(Long.class);
		List<Long> below = dsl.select(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID).from(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(nodeId)).fetch().into(Long.class);
		dsl.deleteFrom(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(above), RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(below)).execute();
	}
}
