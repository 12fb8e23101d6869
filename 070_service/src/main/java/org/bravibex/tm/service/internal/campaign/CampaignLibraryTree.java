package org.bravibex.tm.service.internal.campaign;

import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.CAMPAIGN_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.CLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.PROJECT;

import org.jooq.DSLContext;
import org.jooq.Record1;
import org.jooq.Select;
import org.jooq.Table;
import org.jooq.TableField;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Component;

/**
 * The places of the nodes of the campaign libraries: a node is at the root of its project's library or in a folder
 * (a sprint in a sprint group); the closure table pairs each node with those above it, and itself.
 */
@Component
public class CampaignLibraryTree {

	private final DSLContext dsl;

	public CampaignLibraryTree(DSLContext dsl) {
		this.dsl = dsl;
	}

	/**
	 * @return the node of the table's kind of that name directly in the parent, or at the root of the project's library
	 *         for no parent; null where none
	 */
	public Long findChild(Long projectId, Long parentId, String name, Table<?> kind, TableField<?, Long> kindId) {
		// Root nodes are found in the library's content table and nested ones in the direct
		// relationship table, not the closure. So only one level is searched.
		Select<Record1<Long>> content = parentId == null
			? dsl.select(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID).from(CAMPAIGN_LIBRARY_CONTENT)
				.where(CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID.eq(library(projectId)))
			: dsl.select(CLN_RELATIONSHIP.DESCENDANT_ID).from(CLN_RELATIONSHIP).where(CLN_RELATIONSHIP.ANCESTOR_ID.eq(parentId));
		// The join keeps only nodes of the given kind, so a node of another kind with the same
		// name is not found. If several match, fetchAny returns any one.
		return dsl.select(CAMPAIGN_LIBRARY_NODE.CLN_ID).from(CAMPAIGN_LIBRARY_NODE).join(kind).on(kindId.eq(CAMPAIGN_LIBRARY_NODE.CLN_ID))
			.where(CAMPAIGN_LIBRARY_NODE.CLN_ID.in(content), CAMPAIGN_LIBRARY_NODE.NAME.eq(name))
			.fetchAny(CAMPAIGN_LIBRARY_NODE.CLN_ID);
	}

	/**
	 * Puts a new node last in its parent, or at the root of the project's library for no parent.
	 */
	public void attach(Long projectId, Long parentId, Long nodeId) {
		if (parentId == null) {
			Long libraryId = library(projectId);
			// Order is one past the highest in the library, or 0 for an empty one: with orders 0,
			// 1 and 4 the new node gets 5.
			dsl.insertInto(CAMPAIGN_LIBRARY_CONTENT).set(CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID, libraryId)
				.set(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ID, nodeId)
				.set(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(CAMPAIGN_LIBRARY_CONTENT.CONTENT_ORDER).plus(1), 0))
					.from(CAMPAIGN_LIBRARY_CONTENT).where(CAMPAIGN_LIBRARY_CONTENT.LIBRARY_ID.eq(libraryId)).fetchSingle().value1())
				.execute();
		} else {
			// The same ordering rule as at the root, counted among the parent's direct children.
			dsl.insertInto(CLN_RELATIONSHIP).set(CLN_RELATIONSHIP.ANCESTOR_ID, parentId).set(CLN_RELATIONSHIP.DESCENDANT_ID, nodeId)
				.set(CLN_RELATIONSHIP.CONTENT_ORDER, dsl.select(DSL.coalesce(DSL.max(CLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0))
					.from(CLN_RELATIONSHIP).where(CLN_RELATIONSHIP.ANCESTOR_ID.eq(parentId)).fetchSingle().value1())
				.execute();
			// Every ancestor row of the parent, its own depth-0 row included, is copied one level
			// deeper for the node. A parent with (root, 1) and (parent, 0) yields (root, 2) and
			// (parent, 1).
			dsl.insertInto(CLN_RELATIONSHIP_CLOSURE, CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
					CLN_RELATIONSHIP_CLOSURE.DEPTH)
				.select(dsl.select(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, DSL.val(nodeId), CLN_RELATIONSHIP_CLOSURE.DEPTH.plus(1).cast(Short.class))
					.from(CLN_RELATIONSHIP_CLOSURE).where(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.eq(parentId)))
				.execute();
		}
		// Every node, root or nested, gets its own depth-0 row. Later children of this node copy
		// it as their depth-1 row.
		dsl.insertInto(CLN_RELATIONSHIP_CLOSURE).set(CLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, nodeId)
			.set(CLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, nodeId).set(CLN_RELATIONSHIP_CLOSURE.DEPTH, (short) 0).execute();
	}

	private Long library(Long projectId) {
		// fetchSingle throws when the project does not exist.
		return dsl.select(PROJECT.CL_ID).from(PROJECT).where(PROJECT.PROJECT_ID.eq(projectId)).fetchSingle().value1();
	}
}
