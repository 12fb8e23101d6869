package org.bravibex.tm.service.internal.batchimport.column.testcase;

/** The columns of the PARAMETERS sheet. */
public enum ParameterSheetColumn {
	/**
	 * Header texts must match these names exactly, as cells are read by name().
	 */
	TC_OWNER_PATH,
	TC_PARAM_NAME,
	TC_PARAM_DESCRIPTION
}
