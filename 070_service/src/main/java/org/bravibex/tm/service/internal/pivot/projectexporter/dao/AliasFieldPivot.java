package org.bravibex.tm.service.internal.pivot.projectexporter.dao;

import static org.jooq.impl.DSL.field;
import static org.jooq.impl.DSL.name;

import org.jooq.Field;

/**
 * Names of the computed columns of the pivot export queries: a query selects an expression
 * {@code .as(ALIAS)} and the converters read it back with {@code record.get(ALIAS)}.
 */
public final class AliasFieldPivot {
	/** The ids of the test suites that a test plan item is bound to, joined by commas. */
	public static final Field<String> BINDING_SUITE_IDS = field(name("BINDING_SUITE_IDS"), String.class);
	/** The EntityType name of a campaign tree node (folder, campaign, sprint, sprint group). */
	public static final Field<String> CAMPAIGN_KIND = field(name("CAMPAIGN_KIND"), String.class);
	/** The project that uses an entity of another project. */
	public static final Field<Long> HOST_PROJECT_ID = field(name("HOST_PROJECT_ID"), Long.class);
	/** The text of a keyword step: its keyword and action word fragments. */
	public static final Field<String> KEYWORD_STEP_VALUE = field(name("KEYWORD_STEP_VALUE"), String.class);
	/** The ids of the milestones bound to an entity, joined by commas. */
	public static final Field<String> MILESTONE_IDS = field(name("MILESTONE_IDS"), String.class);
	/** The id of the parent of a node, of the kind that PARENT_TYPE names. */
	public static final Field<Long> PARENT_ID = field(name("PARENT_ID"), Long.class);
	/** The EntityType name of the parent of a node. */
	public static final Field<String> PARENT_TYPE = field(name("PARENT_TYPE"), String.class);
	/** The TestCaseKind name of a test case. */
	public static final Field<String> TC_KIND = field(name("TC_KIND"), String.class);
	/** The code of a test case's nature. */
	public static final Field<String> TC_NATURE = field(name("TC_NATURE"), String.class);
	/** The code of a test case's type. */
	public static final Field<String> TC_TYPE = field(name("TC_TYPE"), String.class);

	/**
	 * Constants only. A converter reads a column by this name, so a query must select its
	 * expression under exactly this alias for the read to find it.
	 */
	private AliasFieldPivot() {
	}
}
