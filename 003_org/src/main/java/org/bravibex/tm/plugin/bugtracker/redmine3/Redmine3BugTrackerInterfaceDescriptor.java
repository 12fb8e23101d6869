/*
 * Supplies localized labels and column headers for a Redmine bug-report form and issue table. Each
 * getter makes a single lookup of a fixed message key in an injected Spring MessageSource, using
 * the locale held by this component. The locale field starts null, so setLocale must be called
 * first if lookups are to use a specific locale. Rich comments and rich descriptions are always
 * reported as unsupported.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;

@Component
public class Redmine3BugTrackerInterfaceDescriptor implements BugTrackerInterfaceDescriptor {

	/**
	 * Stays null until setLocale is called, and every lookup passes it along unchanged.
	 */
	private Locale locale;

	private Locale getLocale() {
		return locale;
	}

	/**
	 * Injected by name, so a bean called redmine3ConnectorMessageSource must exist for this
	 * component to be created.
	 */
	@Inject
	@Named("redmine3ConnectorMessageSource")
	private MessageSource messageSource;


	@Override
	public String getReportPriorityLabel() {
		// Calls getMessage with no default message, so a missing key throws NoSuchMessageException
		// instead of returning null; no arguments are substituted.
		return messageSource.getMessage(
				"interface.report.priority.label", null, getLocale());
	}

	public String getReportVersionLabel() {
		return messageSource.getMessage(
				"interface.report.version.label", null, getLocale());
	}

	@Override
	public String getReportAssigneeLabel() {
		return messageSource.getMessage(
				"interface.report.assignee.label", null, getLocale());
	}

	public String getReportCategoryLabel() {
		return messageSource.getMessage(
				"interface.report.category.label", null, getLocale());
	}

	@Override
	public String getReportSummaryLabel() {
		return messageSource.getMessage(
				"interface.report.summary.label", null, getLocale());
	}

	@Override
	public String getReportDescriptionLabel() {
		return messageSource.getMessage(
				"interface.report.description.label", null, getLocale());
	}

	public String getReportCommentLabel() {
		return messageSource.getMessage(
				"interface.report.comment.label", null, getLocale());
	}

	/**
	 * The three empty-list labels read keys under interface.report.lists rather than directly
	 * under interface.report.
	 */
	public String getEmptyVersionListLabel() {
		return messageSource.getMessage(
				"interface.report.lists.emptyversion.label", null, getLocale());
	}

	public String getEmptyCategoryListLabel() {
		return messageSource.getMessage(
				"interface.report.lists.emptycategory.label", null, getLocale());
	}

	public String getEmptyAssigneeListLabel() {
		return messageSource.getMessage(
				"interface.report.lists.emptyassignee.label", null, getLocale());
	}

	public String getTableIssueIDHeader() {
		return messageSource.getMessage(
				"interface.table.issueid.header", null, getLocale());
	}

	public String getTableSummaryHeader() {
		return messageSource.getMessage(
				"interface.table.summary.header", null, getLocale());
	}

	public String getTablePriorityHeader() {
		return messageSource.getMessage(
				"interface.table.priority.header", null, getLocale());
	}

	@Override
	public String getTableStatusHeader() {
		return messageSource.getMessage(
				"interface.table.status.header", null, getLocale());
	}

	public String getTableDescriptionHeader() {
		return messageSource.getMessage(
				"interface.table.description.header", null, getLocale());
	}

	public String getTableAssigneeHeader() {
		return messageSource.getMessage(
				"interface.table.assignee.header", null, getLocale());
	}

	public String getTableReportedInHeader() {
		return messageSource.getMessage(
				"interface.table.reportedin.header", null, getLocale());
	}

	public String getTableNoAssigneeLabel() {
		return messageSource.getMessage(
				"interface.table.null.assignee.label", null, getLocale());
	}

	/**
	 * As a singleton Spring component, this instance is shared, so the locale set here applies to
	 * all later lookups by every caller.
	 */
	public void setLocale(final Locale locale) {
		this.locale = locale;
	}

	/**
	 * Both rich-text flags are the constant false, whatever the locale or the message contents.
	 */
	public boolean getSupportsRichComment() {
		return false;
	}

	public boolean getSupportsRichDescription() {
		return false;
	}

}
