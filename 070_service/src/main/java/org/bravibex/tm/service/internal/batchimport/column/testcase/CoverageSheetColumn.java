package org.bravibex.tm.service.internal.batchimport.column.testcase;

/** The columns of the COVERAGES sheet. */
public enum CoverageSheetColumn {
	/**
	 * Header texts must equal these names exactly, since cells are looked up by name().
	 */
	TC_PATH,
	REQ_PATH
}
