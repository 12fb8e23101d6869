package org.bravibex.csp.core.bugtracker.spi;

import java.util.Locale;

/**
 * What a connector tells the host about its report form and its issue table: which features it supports, and the
 * labels to show.
 */
public interface BugTrackerInterfaceDescriptor {

	/**
	 * Sets the locale that the labels are given in; a descriptor with labels in one language ignores it.
	 */
	default void setLocale(Locale locale) {
	}

	/**
	 * Like most members below, these two flags have no default, so every connector must state
	 * them.
	 */
	boolean getSupportsRichDescription();

	boolean getSupportsRichComment();

	String getReportPriorityLabel();

	/**
	 * @return the label of the severity field, null where the connector has none
	 */
	default String getReportSeverityLabel() {
		// Null means the host shows no severity field.
		return null;
	}

	String getReportVersionLabel();

	String getReportAssigneeLabel();

	String getReportCategoryLabel();

	String getReportSummaryLabel();

	String getReportDescriptionLabel();

	String getReportCommentLabel();

	/**
	 * These three labels are shown instead of a list that has no entries.
	 */
	String getEmptyVersionListLabel();

	String getEmptyCategoryListLabel();

	String getEmptyAssigneeListLabel();

	String getTableIssueIDHeader();

	String getTableSummaryHeader();

	String getTablePriorityHeader();

	String getTableStatusHeader();

	String getTableDescriptionHeader();

	String getTableAssigneeHeader();

	String getTableReportedInHeader();

	String getTableNoAssigneeLabel();
}
