package org.bravibex.tm.service.internal.requirement;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Component;
import org.bravibex.tm.domain.project.Project;

/**
 * The places of the nodes of the requirement libraries: a node is at the root of its library or in a folder (or
 * below a requirement); the closure table pairs each node with those above it, and itself.
 */
@Component
public class RequirementLibraryTree {

	private final DSLContext dsl;

	public RequirementLibraryTree(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * Puts a new node last in its parent.
	 */
	public void attach(Long parentId, Long nodeId) {
		insertChild(parentId, nodeId);
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE, RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
				RLN_RELATIONSHIP_CLOSURE.DEPTH)
			.select(dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, DSL.val(nodeId), RLN_RELATIONSHIP_CLOSURE.DEPTH.plus(1).cast(Short.class))
				.from(RLN_RELATIONSHIP_CLOSURE).where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(parentId)))
			.execute();
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE).set(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, nodeId)
			.set(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, nodeId).set(RLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
	}

	/**
	 * Puts a new node last at the root of the project's library.
	 */
	public void attachToLibrary(Project project, Long nodeId) {
		Long libraryId = dsl.select(PROJECT.RL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(project.getId())).fetchSingle().value1();
		dsl.insertInto(REQUIREMENT_LIBRARY_CONTENT).set(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
			.set(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID, nodeId)
			.set(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ORDER).plus(1), 0))
				.from(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.LIBRARY_ID.eq(libraryId)).fetchSingle().value1())
			.execute();
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE).set(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, nodeId)
			.set(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, nodeId).set(RLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
	}

	/**
	 * Moves a node, with what is below it, last into another parent.
	 */
	public void move(Long parentId, Long nodeId) {
		dsl.deleteFrom(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.DESCENDANT_ID.eq(nodeId)).execute();
		dsl.deleteFrom(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID.eq(nodeId)).execute();
		var subtree = dsl.select(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID).from(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.eq(nodeId));
		var above = dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID).from(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(nodeId), RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.ne(nodeId));
		dsl.deleteFrom(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(subtree), RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(above)).execute();
		insertChild(parentId, nodeId);
		var upper = RLN_RELATIONSHIP_CLOSURE.as("upper");
		var lower = RLN_RELATIONSHIP_CLOSURE.as("lower");
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE, RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
				RLN_RELATIONSHIP_CLOSURE.DEPTH)
			.select(dsl.select(upper.ANCESTOR_ID, lower.DESCENDANT_ID, upper.DEPTH.plus(lower.DEPTH).plus(1).cast(Short.class))
				.from(upper).crossJoin(lower)
				.where(upper.DESCENDANT_ID.eq(parentId), lower.ANCESTOR_ID.eq(nodeId)))
			.execute();
	}

	private void insertChild(Long parentId, Long nodeId) {
		dsl.insertInto(RLN_RELATIONSHIP).set(RLN_RELATIONSHIP.ANCESTOR_ID, parentId).set(RLN_RELATIONSHIP.DESCENDANT_ID, nodeId)
			.set(RLN_RELATIONSHIP.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(RLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0))
				.from(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(parentId)).fetchSingle().value1())
			.execute();
	}
}
