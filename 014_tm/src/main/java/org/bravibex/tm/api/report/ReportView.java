package org.bravibex.tm.api.report;

import org.bravibex.tm.api.report.query.ReportQuery;

/**
 * One way of producing a report: the query that gathers its data, in the formats it writes.
 */
public interface ReportView {

	/**
	 * Format names such as "docx", the default of DocxTemplaterView.
	 */
	String[] getFormats();

	ReportQuery getQuery();
}
