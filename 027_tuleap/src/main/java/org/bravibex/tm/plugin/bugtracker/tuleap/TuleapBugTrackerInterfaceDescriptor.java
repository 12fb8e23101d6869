/*
 * Supplies the bug tracker panel with its capability flags and its localized labels. Both rich
 * flags are fixed to true. Each label method looks up one fixed message key in the injected
 * message source, using the locale last passed to setLocale. The label methods differ only in
 * their key, so a new label is added by adding a key and a method that reads it.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;

/**
 * This class describes which features of the BugTracker panel are
 * supported by the Plugin.
 * Squash relies the description we gave here to show or hide the correct UI parts to the customer.
 */
@Component
public class TuleapBugTrackerInterfaceDescriptor implements BugTrackerInterfaceDescriptor {

	/**
	 * Stays null until setLocale is called; each label lookup passes it on unchanged.
	 */
	private Locale locale;

	/**
	 * The bean registered under this name; every label key below must resolve in it.
	 */
	@Inject
	@Named("tuleapConnectorMessageSource")
	private MessageSource messageSource;

	/**
	 * The component has Spring's default singleton scope, so the locale set here is shared and
	 * applies to every later lookup by any caller until it is set again.
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	protected Locale getLocale() {
		return locale;
	}

	// --------------------- Features section gathers methods calls by Squash -------------------------

	@Override
	public boolean getSupportsRichDescription() {
		// Returning true tells the caller that issue descriptions may carry rich formatting.
		return true;
	}

	/**
	 * Like the description flag, this is a constant with no check against the remote tracker.
	 */
	@Override
	public boolean getSupportsRichComment() {
		return true;
	}

	// --------------------- Report section gathers methods calls by Squash -------------------------

	@Override
	public String getReportPriorityLabel() {
		// No arguments and no default message are given, so under the MessageSource contract a key
		// missing from every bundle raises NoSuchMessageException instead of returning a fallback
		// text.
		return messageSource.getMessage("interface.report.priority.label", null, getLocale());
	}

	@Override
	public String getReportVersionLabel() {
		return messageSource.getMessage("interface.report.version.label", null, getLocale());
	}

	@Override
	public String getReportAssigneeLabel() {
		return messageSource.getMessage("interface.report.assignee.label", null, getLocale());
	}

	@Override
	public String getReportCategoryLabel() {
		return messageSource.getMessage("interface.report.category.label", null, getLocale());
	}

	@Override
	public String getReportSummaryLabel() {
		return messageSource.getMessage("interface.report.summary.label", null, getLocale());
	}

	@Override
	public String getReportDescriptionLabel() {
		return messageSource.getMessage("interface.report.description.label", null, getLocale());
	}

	@Override
	public String getReportCommentLabel() {
		return messageSource.getMessage("interface.report.comment.label", null, getLocale());
	}

	/**
	 * Shown when the version list to pick from is empty; the category and assignee variants below
	 * follow the same pattern with their own keys.
	 */
	@Override
	public String getEmptyVersionListLabel() {
		return messageSource.getMessage("interface.report.lists.emptyversion.label", null, getLocale());
	}

	@Override
	public String getEmptyCategoryListLabel() {
		return messageSource.getMessage("interface.report.lists.emptycategory.label", null, getLocale());
	}

	@Override
	public String getEmptyAssigneeListLabel() {
		return messageSource.getMessage("interface.report.lists.emptyassignee.label", null, getLocale());
	}

	// ----------------- Table section gathers methods calls by Squash -------------------------------


	@Override
	public String getTableIssueIDHeader() {
		// The table header keys sit under the "interface.table." prefix, apart from the report
		// labels above.
		return messageSource.getMessage("interface.table.issueid.header", null, getLocale());
	}

	@Override
	public String getTableSummaryHeader() {
		return messageSource.getMessage("interface.table.summary.header", null, getLocale());
	}

	@Override
	public String getTablePriorityHeader() {
		return messageSource.getMessage("interface.table.priority.header", null, getLocale());
	}

	@Override
	public String getTableStatusHeader() {
		return messageSource.getMessage("interface.table.status.header", null, getLocale());
	}

	@Override
	public String getTableDescriptionHeader() {
		return messageSource.getMessage("interface.table.description.header", null, getLocale());
	}

	@Override
	public String getTableAssigneeHeader() {
		return messageSource.getMessage("interface.table.assignee.header", null, getLocale());
	}

	@Override
	public String getTableReportedInHeader() {
		return messageSource.getMessage("interface.table.reportedin.header", null, getLocale());
	}

	/**
	 * Placeholder text for an issue with no assignee, kept apart from the report form's empty-list
	 * label.
	 */
	@Override
	public String getTableNoAssigneeLabel() {
		return messageSource.getMessage("interface.table.null.assignee.label", null, getLocale());
	}
}
