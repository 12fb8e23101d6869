package org.bravibex.tm.service.internal.repository.display.utils;

import static org.bravibex.tm.jooq.domain.Tables.TEST_CASE_LIBRARY_NODE;
import static org.jooq.impl.DSL.when;

import org.jooq.Condition;
import org.jooq.Field;

/**
 * Conditions shared by the display and export queries.
 */
public final class ConditionsConstants {

	/**
	 * The test case library node is not in the bin.
	 */
	public static final Condition TCLN_NOT_IN_BIN = TEST_CASE_LIBRARY_NODE.DELETED_ON.isNull();

	private ConditionsConstants() {
	}

	/**
	 * [field], or null where the test case library node of the row is in the bin.
	 */
	public static <T> Field<T> fieldFilterBin(Field<T> field) {
		// Having no otherwise branch, the expression is null for binned nodes. The alias keeps the
		// column's original name, so reading the column by name still works.
		// TEST_CASE_LIBRARY_NODE must be part of the query.
		return when(TCLN_NOT_IN_BIN, field).as(field.getName());
	}

	/**
	 * The test case library node is in the bin.
	 */
	public static final Condition TCLN_IN_BIN = TEST_CASE_LIBRARY_NODE.DELETED_ON.isNotNull();
}
