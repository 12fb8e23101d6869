package org.bravibex.tm.api.report;

/**
 * Where a report is listed.
 */
public enum StandardReportCategory {
	/**
	 * A BasicReport takes its category through setCategory.
	 */
	PREPARATION_PHASE,
	EXECUTION_PHASE
}
