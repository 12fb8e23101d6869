package org.bravibex.tm.service.requirement;

import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_CONTENT;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

import java.util.List;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.jooq.domain.tables.RlnRelationshipClosure;
import org.bravibex.tm.service.clipboard.model.ClipboardPayload;
import org.bravibex.tm.service.internal.library.PathService;

/** The paths of the requirement library's nodes, and the moves of nodes between its folders. */
@Service
@Transactional
public class RequirementLibraryNavigationService {

	private final DSLContext dsl;

	private final PathService pathService;

	public RequirementLibraryNavigationService(DSLContext dsl, PathService pathService) {
		this.dsl = dsl;
		this.pathService = pathService;
	}

	/** "/project/folder/.../node", its names' slashes escaped. */
	public String getPathAsString(Long nodeId) {
		return pathService.buildRequirementsPaths(List.of(nodeId)).getFirst();
	}

	/**
	 * Moves the nodes, with what they hold, to the end of the folder (at the position, from 0, when one is given).
	 * The clipboard names the same nodes.
	 */
	public void moveNodesToFolder(Long destinationId, Long[] targetIds, Integer position, ClipboardPayload clipboardPayload) {
		int order = position != null ? position
			: dsl.select(DSL.coalesce(DSL.max(RLN_RELATIONSHIP.CONTENT_ORDER).plus(1), 0)).from(RLN_RELATIONSHIP)
				.where(RLN_RELATIONSHIP.ANCESTOR_ID.eq(destinationId)).fetchSingle().value1();
		RlnRelationshipClosure subtree = RLN_RELATIONSHIP_CLOSURE.as("subtree");
		RlnRelationshipClosure above = RLN_RELATIONSHIP_CLOSURE.as("above");
		for (Long nodeId : targetIds) {
			dsl.deleteFrom(RLN_RELATIONSHIP).where(RLN_RELATIONSHIP.DESCENDANT_ID.eq(nodeId)).execute();
			dsl.deleteFrom(REQUIREMENT_LIBRARY_CONTENT).where(REQUIREMENT_LIBRARY_CONTENT.CONTENT_ID.eq(nodeId)).execute();
			// the links from the node's former ancestors to its subtree
			dsl.deleteFrom(RLN_RELATIONSHIP_CLOSURE)
				.where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(dsl.select(subtree.DESCENDANT_ID).from(subtree).where(subtree.ANCESTOR_ID.eq(nodeId))))
				.and(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.notIn(dsl.select(subtree.DESCENDANT_ID).from(subtree).where(subtree.ANCESTOR_ID.eq(nodeId))))
				.execute();
			dsl.insertInto(RLN_RELATIONSHIP).set(RLN_RELATIONSHIP.ANCESTOR_ID, destinationId)
				.set(RLN_RELATIONSHIP.DESCENDANT_ID, nodeId).set(RLN_RELATIONSHIP.CONTENT_ORDER, order++).execute();
			// the links from the folder and its ancestors to the subtree
			dsl.insertInto(RLN_RELATIONSHIP_CLOSURE, RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID, RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID,
					RLN_RELATIONSHIP_CLOSURE.DEPTH)
				.select(dsl.select(above.ANCESTOR_ID, subtree.DESCENDANT_ID, above.DEPTH.plus(subtree.DEPTH).plus(1).cast(Short.class))
					.from(above).crossJoin(subtree)
					.where(above.DESCENDANT_ID.eq(destinationId)).and(subtree.ANCESTOR_ID.eq(nodeId)))
				.execute();
		}
	}
}
