package org.bravibex.tm.service.internal.batchimport.column.testcase;

/** The columns of the TEST_CASES sheet (a header row names them). */
public enum TestCaseSheetColumn {
	/**
	 * TC_PATH also names the test case; blank other columns take defaults.
	 */
	TC_PATH,
	TC_REFERENCE,
	TC_DESCRIPTION,
	TC_PREREQUISITE,
	TC_IMPORTANCE
}
