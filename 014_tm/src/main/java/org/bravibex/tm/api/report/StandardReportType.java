package org.bravibex.tm.api.report;

/**
 * What kind of document a report is.
 */
public enum StandardReportType {
	/**
	 * A BasicReport takes its type through setType.
	 */
	SPECIFICATION_BOOK,
	GENERIC
}
