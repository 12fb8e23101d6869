/*
 * Tells, inside a transaction, whether every given action word library node is referenced by at
 * least one keyword test step, using a single jOOQ query.
 */
package org.bravibex.tm.plugin.premium.actionword.dao;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_TEST_STEP;

import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
@Transactional
public class ActionWordWorkspaceDaoImpl implements ActionWordWorkspaceDao {

	private static final String ACTION_WORD_TYPE = "ACTION_WORD";

	private final DSLContext dsl;

	public ActionWordWorkspaceDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public boolean areAllAssociatedToKeywordTestSteps(Set<Long> actionWordWorkspaceNodeIds) {
		// Selects the distinct entity ids of ACTION_WORD nodes among the given node ids that some
		// keyword step points to; several steps using the same action word collapse to one row.
		long count =
			dsl.selectDistinct(ACTION_WORD_LIBRARY_NODE.ENTITY_ID)
				.from(KEYWORD_TEST_STEP)
				.join(ACTION_WORD_LIBRARY_NODE)
				.on(
					KEYWORD_TEST_STEP.ACTION_WORD_ID
						.eq(ACTION_WORD_LIBRARY_NODE.ENTITY_ID)
						.and(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE.eq(ACTION_WORD_TYPE))
				)
				.where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(actionWordWorkspaceNodeIds)).fetch().size();
		// Holds only when the distinct count equals the number of ids given: 3 node ids of which 2
		// are used by steps give a count of 2, so the result is false.
		if (actionWordWorkspaceNodeIds.size() == count) {
			return true;
		}
		return false;
	}

}
