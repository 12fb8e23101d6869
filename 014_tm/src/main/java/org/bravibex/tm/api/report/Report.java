package org.bravibex.tm.api.report;

import org.bravibex.tm.api.report.form.Input;

/**
 * A report that a plug-in declares in a {@link ReportPlugin}: the form a user fills, and the views that produce it.
 */
public interface Report {

	/**
	 * The report's id: the name of its bean.
	 */
	String getId();

	String getLabelKey();

	/**
	 * In BasicReport this is an empty array, not null, when no form is set.
	 */
	Input[] getForm();

	ReportView[] getViews();
}
