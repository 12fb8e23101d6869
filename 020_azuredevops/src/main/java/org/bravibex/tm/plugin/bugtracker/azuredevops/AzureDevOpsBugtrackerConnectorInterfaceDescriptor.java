/*
 * Supplies localized labels and table headers for the connector's screens, plus two capability
 * flags: rich descriptions are supported and rich comments are not. Each label method looks up one
 * fixed key in the injected message source, with no arguments and the value of getLocale() as the
 * locale. Because the keys are fixed strings, renaming a key in the messages bundle needs the
 * matching change here.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops;

import jakarta.inject.Named;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;

@Component
public class AzureDevOpsBugtrackerConnectorInterfaceDescriptor implements BugTrackerInterfaceDescriptor {
	private Locale locale;
	/**
	 * Injected with the qualifier "azureDevOpsConnectorMessageSource", which selects the
	 * namespaced source defined in the configuration class.
	 */
	private final MessageSource messageSource;

	public Locale getLocale() {
		return locale;
	}

	public AzureDevOpsBugtrackerConnectorInterfaceDescriptor(@Named("azureDevOpsConnectorMessageSource") MessageSource messageSource) {
		this.messageSource = messageSource;
	}


	@Override
	public void setLocale(Locale locale) {
	}

	@Override
	public boolean getSupportsRichDescription() {
		// Tells callers that issue descriptions may hold rich content.
		return true;
	}

	@Override
	public boolean getSupportsRichComment() {
		// Comments are handled as plain text, unlike descriptions.
		return false;
	}

	@Override
	public String getReportPriorityLabel() {
		// MessageSource.getMessage without a default message throws NoSuchMessageException when
		// the key is missing, and the same holds for every label below.
		return messageSource.getMessage("interface.report.priority.label", null, getLocale());
	}

	@Override
	public String getReportSeverityLabel() {
		return messageSource.getMessage("interface.report.severity.label", null, getLocale());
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

	@Override
	public String getEmptyVersionListLabel() {
		// The three "lists.empty..." keys give the entries shown when a version, category or
		// assignee list has no values.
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

	@Override
	public String getTableIssueIDHeader() {
		// The "interface.table..." keys give the column headers of the issue table.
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

	@Override
	public String getTableNoAssigneeLabel() {
		// Label shown in the assignee column when an issue has no assignee.
		return messageSource.getMessage("interface.table.null.assignee.label", null, getLocale());
	}
}
