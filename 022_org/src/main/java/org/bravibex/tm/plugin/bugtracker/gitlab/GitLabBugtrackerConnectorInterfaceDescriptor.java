package org.bravibex.tm.plugin.bugtracker.gitlab;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;

/**
 * The labels of the GitLab report form and issue tables, in the user's language. Descriptions are Markdown.
 */
@Component
public class GitLabBugtrackerConnectorInterfaceDescriptor implements BugTrackerInterfaceDescriptor {

	@Inject
	@Named("gitlabConnectorMessageSource")
	private MessageSource messageSource;

	private String label(String key) {
		// The messages take no arguments; the locale is the one bound to the current thread.
		return messageSource.getMessage(key, null, LocaleContextHolder.getLocale());
	}

	@Override
	public boolean getSupportsRichDescription() {
		// True because descriptions and comments are written in Markdown.
		return true;
	}

	@Override
	public boolean getSupportsRichComment() {
		return true;
	}

	@Override
	public String getReportPriorityLabel() {
		return label("interface.report.priority.label");
	}

	@Override
	public String getReportVersionLabel() {
		// The host's version slot shows the milestone label.
		return label("interface.report.milestone.label");
	}

	@Override
	public String getReportAssigneeLabel() {
		return label("interface.report.assignees.label");
	}

	@Override
	public String getReportCategoryLabel() {
		// The host's category slot shows the labels label.
		return label("interface.report.labels.label");
	}

	@Override
	public String getReportSummaryLabel() {
		return label("interface.report.summary.label");
	}

	@Override
	public String getReportDescriptionLabel() {
		return label("interface.report.description.label");
	}

	@Override
	public String getReportCommentLabel() {
		return label("interface.report.comment.label");
	}

	@Override
	public String getEmptyVersionListLabel() {
		// The same "none" label serves every empty list and the table's missing assignee.
		return label("interface.label.none");
	}

	@Override
	public String getEmptyCategoryListLabel() {
		return label("interface.label.none");
	}

	@Override
	public String getEmptyAssigneeListLabel() {
		return label("interface.label.none");
	}

	@Override
	public String getTableIssueIDHeader() {
		return label("interface.table.issueid.header");
	}

	@Override
	public String getTableSummaryHeader() {
		// Table headers reuse the report form's keys, so form and table read the same.
		return label("interface.report.summary.label");
	}

	@Override
	public String getTablePriorityHeader() {
		return label("interface.report.priority.label");
	}

	@Override
	public String getTableStatusHeader() {
		return label("interface.table.status.header");
	}

	@Override
	public String getTableDescriptionHeader() {
		return label("interface.report.description.label");
	}

	@Override
	public String getTableAssigneeHeader() {
		return label("interface.report.assignees.label");
	}

	@Override
	public String getTableReportedInHeader() {
		return label("interface.table.reportedin.header");
	}

	@Override
	public String getTableNoAssigneeLabel() {
		return label("interface.label.none");
	}
}
