package org.bravibex.tm.service.internal.display.grid.automation;

import static org.bravibex.tm.jooq.domain.Tables.KEYWORD_TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.SCRIPTED_TEST_CASE;
import static org.bravibex.tm.jooq.domain.Tables.TCLN_RELATIONSHIP_CLOSURE;
import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;

import java.util.List;

import org.jooq.Field;
import org.jooq.Record3;
import org.jooq.SelectHavingStep;
import org.jooq.impl.DSL;
import org.bravibex.tm.service.internal.display.grid.AbstractGrid;

/**
 * A grid of the test cases of some projects for the automation workspace, with what such grids share: the test case
 * kind and its path in the library.
 */
public abstract class AbstractAutomationTestCaseGrid extends AbstractGrid {

	/**
	 * Kept as given, not copied.
	 */
	protected final List<Long> projectIds;

	protected AbstractAutomationTestCaseGrid(List<Long> projectIds) {
		this.projectIds = projectIds;
	}

	/**
	 * One row per test case (TCLN_ID) and node on its path (NAME, at DEPTH above it, the test case itself at 0), to be
	 * left-joined and aggregated with {@link #concatenatedTestCasePath(SelectHavingStep)}.
	 */
	protected SelectHavingStep<Record3<Long, String, Short>> testCasePathSubquery() {
		return DSL.select(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID.as("TCLN_ID"), TEST_CASE_LIBRARY_NODE.NAME.as("NAME"),
				TCLN_RELATIONSHIP_CLOSURE.DEPTH.as("DEPTH"))
			.from(TCLN_RELATIONSHIP_CLOSURE)
			.join(TEST_CASE_LIBRARY_NODE).on(TEST_CASE_LIBRARY_NODE.TCLN_ID.eq(TCLN_RELATIONSHIP_CLOSURE.ANCESTOR_ID))
			.groupBy(TCLN_RELATIONSHIP_CLOSURE.DESCENDANT_ID, TEST_CASE_LIBRARY_NODE.NAME, TCLN_RELATIONSHIP_CLOSURE.DEPTH);
	}

	/** The path of the test case, from its top folder down to itself, joined by '/'. */
	protected Field<String> concatenatedTestCasePath(SelectHavingStep<?> testCasePath) {
		// Highest depth first gives the path top down. For test case T in folder B in folder A,
		// depths 2, 1, 0 give "A/B/T".
		return DSL.groupConcat(testCasePath.field("NAME", String.class))
			.orderBy(testCasePath.field("DEPTH", Short.class).desc())
			.separator("/");
	}

	/** GHERKIN, KEYWORD or STANDARD, from the scripted and keyword test case tables left-joined by the query. */
	protected Field<String> kindField() {
		// The scripted table is tested first, so a node found in both reads GHERKIN. Both tables
		// must be joined into the query, or these fields are out of scope.
		return DSL.when(SCRIPTED_TEST_CASE.TCLN_ID.isNotNull(), DSL.inline("GHERKIN"))
			.when(KEYWORD_TEST_CASE.TCLN_ID.isNotNull(), DSL.inline("KEYWORD"))
			.otherwise(DSL.inline("STANDARD"));
	}
}
