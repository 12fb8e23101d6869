package org.bravibex.tm.service.internal.batchimport.column.testcase;

/** The columns of the STEPS sheet: action steps, TC_STEP_NUM (from 1) optional. */
public enum StepSheetColumn {
	TC_OWNER_PATH,
	/**
	 * Optional; the sheet counts from 1, and the instruction's index counts from 0.
	 */
	TC_STEP_NUM,
	TC_STEP_ACTION,
	TC_STEP_EXPECTED_RESULT
}
