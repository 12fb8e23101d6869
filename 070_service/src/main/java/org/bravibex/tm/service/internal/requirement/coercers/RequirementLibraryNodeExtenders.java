package org.bravibex.tm.service.internal.requirement.coercers;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.REQUIREMENT_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.RLN_RELATIONSHIP_CLOSURE;

import org.jooq.DSLContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.bravibex.tm.service.annotation.IdsCoercerExtender;

/**
 * The extenders that the requirement coercers name: a requirement library node with all its ancestors, and the
 * library of each node.
 */
@Configuration
public class RequirementLibraryNodeExtenders {

	@Bean
	public IdsCoercerExtender requirementLibraryNodePathEdgeExtender(DSLContext dsl) {
		// These are the closure ancestors of the ids, plus each id that is a node. The union adds
		// the node itself without relying on a self row, and drops duplicates.
		return ids -> dsl.selectDistinct(RLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID).from(RLN_RELATIONSHIP_CLOSURE)
			.where(RLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.in(ids))
			.union(dsl.select(REQUIREMENT_LIBRARY_NODE.RLN_ID).from(REQUIREMENT_LIBRARY_NODE).where(REQUIREMENT_LIBRARY_NODE.RLN_ID.in(ids)))
			.fetchInto(Long.class);
	}

	@Bean
	public IdsCoercerExtender requirementLibraryExtender(DSLContext dsl) {
		// Nodes of the same project give one library id. An id of no node gives nothing.
		return ids -> dsl.selectDistinct(PROJECT.RL_ID).from(REQUIREMENT_LIBRARY_NODE)
			.join(PROJECT).on(PROJECT.PROJECT_ID.eq(REQUIREMENT_LIBRARY_NODE.PROJECT_ID))
			.where(REQUIREMENT_LIBRARY_NODE.RLN_ID.in(ids))
			.fetchInto(Long.class);
	}
}
