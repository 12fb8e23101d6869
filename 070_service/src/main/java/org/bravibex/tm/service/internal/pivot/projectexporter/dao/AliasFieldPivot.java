package org.bravibex.tm.service.internal.pivot.projectexporter.dao;

import org.jooq.Field;
import org.jooq.impl.DSL;

/** The aliased columns that the pivot export queries compute and the converters read back. */
public final class AliasFieldPivot {

	/** The exported project that holds or refers to a node. */
	public static final Field<Long> HOST_PROJECT_ID = DSL.field(DSL.name("HOST_PROJECT_ID"), Long.class);
	/** The name of a {@link org.bravibex.tm.domain.testcase.TestCaseKind} constant. */
	public static final Field<String> TC_KIND = DSL.field(DSL.name("TC_KIND"), String.class);
	public static final Field<String> TC_NATURE = DSL.field(DSL.name("TC_NATURE"), String.class);
	public static final Field<String> TC_TYPE = DSL.field(DSL.name("TC_TYPE"), String.class);
	/** The text of a keyword step, its action word fragments put together. */
	public static final Field<String> KEYWORD_STEP_VALUE = DSL.field(DSL.name("KEYWORD_STEP_VALUE"), String.class);
	/** The name of an {@link org.bravibex.tm.domain.EntityType} constant. */
	public static final Field<String> CAMPAIGN_KIND = DSL.field(DSL.name("CAMPAIGN_KIND"), String.class);
	/** The name of an {@link org.bravibex.tm.domain.EntityType} constant. */
	public static final Field<String> PARENT_TYPE = DSL.field(DSL.name("PARENT_TYPE"), String.class);
	public static final Field<Long> PARENT_ID = DSL.field(DSL.name("PARENT_ID"), Long.class);
	/** Aggregated ids, one string. */
	public static final Field<String> MILESTONE_IDS = DSL.field(DSL.name("MILESTONE_IDS"), String.class);
	/** Aggregated ids, one string. */
	public static final Field<String> BINDING_SUITE_IDS = DSL.field(DSL.name("BINDING_SUITE_IDS"), String.class);

	private AliasFieldPivot() {
	}
}
