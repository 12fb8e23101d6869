package org.bravibex.tm.plugin.bugtracker.mantis;

import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;

/**
 * The labels and capabilities of the report form and of the issue table, from the connector's messages in the
 * current locale.
 */
@Component
public class MantisBugtrackerConnectorInterfaceDescriptor implements BugTrackerInterfaceDescriptor {

	/**
	 * This is the connector's namespaced source, not the application's own message source.
	 */
	private final MessageSource messageSource;

	public MantisBugtrackerConnectorInterfaceDescriptor(@Named("mantisConnectorMessageSource") MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	/**
	 * No default message is given, so a key missing from the bundle throws NoSuchMessageException
	 * instead of returning null. The locale is the current thread's, so labels follow the locale
	 * of the current request.
	 */
	private String message(String key) {
		return messageSource.getMessage(key, null, LocaleContextHolder.getLocale());
	}

	/**
	 * Mantis keeps descriptions and notes as plain text.
	 */
	@Override
	public boolean getSupportsRichDescription() {
		return false;
	}

	@Override
	public boolean getSupportsRichComment() {
		// False for the same reason as descriptions: Mantis notes are plain text.
		return false;
	}

	@Override
	public String getReportPriorityLabel() {
		return message("interface.report.priority.label");
	}

	@Override
	public String getReportVersionLabel() {
		return message("interface.report.version.label");
	}

	@Override
	public String getReportAssigneeLabel() {
		return message("interface.report.assignee.label");
	}

	@Override
	public String getReportCategoryLabel() {
		return message("interface.report.category.label");
	}

	@Override
	public String getReportSummaryLabel() {
		return message("interface.report.summary.label");
	}

	@Override
	public String getReportDescriptionLabel() {
		return message("interface.report.description.label");
	}

	@Override
	public String getReportCommentLabel() {
		return message("interface.report.comment.label");
	}

	@Override
	public String getEmptyVersionListLabel() {
		// Shown for the version list when it has nothing to choose.
		return message("interface.report.lists.emptyversion.label");
	}

	@Override
	public String getEmptyCategoryListLabel() {
		return message("interface.report.lists.emptycategory.label");
	}

	@Override
	public String getEmptyAssigneeListLabel() {
		return message("interface.report.lists.emptyassignee.label");
	}

	@Override
	public String getTableIssueIDHeader() {
		return message("interface.table.issueid.header");
	}

	@Override
	public String getTableSummaryHeader() {
		return message("interface.table.summary.header");
	}

	@Override
	public String getTablePriorityHeader() {
		return message("interface.table.priority.header");
	}

	@Override
	public String getTableStatusHeader() {
		return message("interface.table.status.header");
	}

	@Override
	public String getTableDescriptionHeader() {
		return message("interface.table.description.header");
	}

	@Override
	public String getTableAssigneeHeader() {
		return message("interface.table.assignee.header");
	}

	@Override
	public String getTableReportedInHeader() {
		return message("interface.table.reportedin.header");
	}

	@Override
	public String getTableNoAssigneeLabel() {
		// Shown in the table in place of an assignee when an issue has none.
		return message("interface.table.null.assignee.label");
	}
}
