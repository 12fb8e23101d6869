/*
 * Checks, for a set of action word library nodes, whether every one of them refers to an action
 * word that at least one keyword test step calls.
 */
package org.bravibex.tm.plugin.workspace.actionword.service.internal.repository;

import static org.bravibex.tm.jooq.domain.Tables.ACTION_WORD_LIBRARY_NODE;
import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_TEST_STEP;

import java.util.Set;

import org.jooq.DSLContext;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("org.bravibex.tm.plugin.workspace.actionword.ActionWordWorkspaceDao")
@Transactional
public class ActionWordWorkspaceDaoImpl implements ActionWordWorkspaceDao {
	private final DSLContext dsl;

	public ActionWordWorkspaceDaoImpl(DSLContext dsl) {
		this.dsl = dsl;
	}

	@Override
	public boolean areAllAssociatedToKeywordTestSteps(Set<Long> nodeIds) {
		// Counts the distinct action words reached from the given nodes through keyword steps. An
		// action word used by many steps counts only once.
		long count = this.dsl.selectDistinct(ACTION_WORD_LIBRARY_NODE.ENTITY_ID)
			.from(KEYWORD_TEST_STEP)
			.join(ACTION_WORD_LIBRARY_NODE).on(KEYWORD_TEST_STEP.ACTION_WORD_ID.eq(ACTION_WORD_LIBRARY_NODE.ENTITY_ID).and(ACTION_WORD_LIBRARY_NODE.ENTITY_TYPE.eq("ACTION_WORD")))
			.where(ACTION_WORD_LIBRARY_NODE.AWLN_ID.in(nodeIds))
			.fetch()
			.size();

		// Equal counts mean every node matched. For an empty set, both counts are zero, so the
		// answer is true.
		if (nodeIds.size() == count) {
			return true;
		} else {
			return false;
		}
	}
}
