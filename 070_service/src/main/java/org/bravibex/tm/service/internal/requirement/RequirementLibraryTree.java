package org.bravibex.tm.service.internal.requirement;

import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Component;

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
		// The new node has no descendants, so its ancestor rows plus one self row are its whole
		// closure. The parent must already have its own self row, or the node gets no pair with
		// its parent.
		insertChild(parentId, nodeId);
		// Each ancestor of the parent, the parent itself at depth 0, becomes an ancestor of the
		// node one level deeper. E.g. the parent gives depth 1.
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE, RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
				RLN_RELATIONSHIP_CLOSURE.DEPTH)
			.select(dsl.select(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, DSL.val(nodeId), RLN_RELATIONSHIP_CLOSURE.DEPTH.plus(1).cast(Short.class))
				.from(RLN_RELATIONSHIP_CLOSURE).where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(parentId)))
			.execute();
		dsl.insertInto(RLN_RELATIONSHIP_CLOSURE).set(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, nodeId)
			.set(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, nodeId).set(RLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
	}

	private void insertChild(Long parentId, Long nodeId) {
		// The next order is one past the highest among the parent's children, or 0 when the parent
		// has none.
		dsl.insertInto(RLN_RELATIONSHIP).set(RLN_RELATIONSHIP.ANCESTOR_ID, parentId).set(RLN_RELATIONSHIP.DESCENDANT_ID, nodeId)
			.set(RLN_RELATIONSHIP.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(RLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0))
				.from(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(parentId)).fetchSingle().value1())
			.execute();
	}
}
