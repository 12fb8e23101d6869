package org.bravibex.tm.service.internal.deletion.helper.testcase;

import static org.bravibex.tm.jooq.domain.Tables.PROJECT;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.bravibex.tm.service.internal.repository.display.utils.ConditionsConstants.TCLN_IN_BIN;

import java.util.function.Supplier;

import org.jooq.Condition;
import org.jooq.Record;
import org.jooq.Select;
import org.jooq.SelectSelectStep;
import org.jooq.impl.DSL;
import org.bravibex.tm.service.internal.deletion.NodeScope;

/**
 * Builds the query of the test case library nodes of a {@link NodeScope} that are in the bin: every deleted
 * node of the scoped libraries' projects, and the scoped nodes with their descendants.
 */
public final class TestCaseNodeScopeQueryHelper {

	private TestCaseNodeScopeQueryHelper() {
	}

	public static <R extends Record> Select<R> buildDeletedTestCaseNodeScopeQuery(NodeScope scope, Supplier<SelectSelectStep<R>> select) {
		return select.get()
			.from(TEST_CASE_LIBRARY_NODE)
			.where(TCLN_IN_BIN.and(scopeCondition(scope)));
	}

	public static Condition scopeCondition(NodeScope scope) {
		// Starts false, so an empty scope matches no node; each part of the scope only widens the
		// match.
		Condition condition = DSL.falseCondition();
		if (scope.hasLibraries()) {
			// A scoped library is matched through its project, so every node of that project
			// counts, at any depth.
			condition = condition.or(TEST_CASE_LIBRARY_NODE.PROJECT_ID.in(
				DSL.select(PROJECT.PROJECT_ID).from(PROJECT).where(PROJECT.TCL_ID.in(scope.getLibraryIds()))));
		}
		if (scope.hasNodes()) {
			// Scoped nodes are matched with all their descendants as the closure table lists them.
			condition = condition.or(TEST_CASE_LIBRARY_NODE.TCLN_ID.in(
				DSL.select(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID).from(TCLN_RELATIONSHIP_CLOSURE)
					.where(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID.in(scope.getNodeIds()))));
		}
		return condition;
	}
}
