/*
 * Supplies the labels and headers for the Bugzilla report and issue-table screens, reading each
 * text from the message source named bugzillaConnectorMessageSource, and reports that rich
 * descriptions and comments are not supported. Each label getter passes a fixed key to getMessage.
 * getMessage resolves that key in the locale chosen by getLocale, which is a per-thread override
 * set through setLocale or, failing that, the locale from LocaleContextHolder. As a default-scoped
 * component the instance is shared, so the override lives in a ThreadLocal and not in a plain
 * field.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal;

import java.util.Locale;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;

@Component
public class BugzillaBugTrackerInterfaceDescriptor implements BugTrackerInterfaceDescriptor {

	/**
	 * Holds one locale per thread, which stays set for that thread until it is replaced; setting
	 * null brings back the LocaleContextHolder fallback.
	 */
	private ThreadLocal<Locale> locale = new ThreadLocal<>();

	@Inject
	@Named("bugzillaConnectorMessageSource")
	private MessageSource messageSource;

	private Locale getLocale(){
		Locale loc = locale.get();
		return loc == null ? LocaleContextHolder.getLocale() : loc;
	}

	public void setLocale(Locale locale){
		this.locale.set(locale);
	}


	@Override
	public boolean getSupportsRichDescription(){
		return false;
	}

	@Override
	public boolean getSupportsRichComment(){
		return false;
	}

	@Override
	public String getReportPriorityLabel(){
		return getMessage("interface.report.priority.label");
	}

	private String getMessage(String key){
		// No message arguments are passed, and with this MessageSource overload a key missing from
		// the bundle raises NoSuchMessageException instead of returning a default.
		return messageSource.getMessage(key, null, getLocale());
	}

	@Override
	public String getReportVersionLabel(){
		return getMessage("interface.report.version.label");
	}

	@Override
	public String getReportAssigneeLabel(){
		return getMessage("interface.report.assignee.label");
	}
	@Override
	public String getReportCategoryLabel() {
		return getMessage("interface.report.category.label");
	}

	@Override
	public String getReportSummaryLabel(){
		return getMessage("interface.report.summary.label");
	}

	@Override
	public String getReportDescriptionLabel(){
		return getMessage("interface.report.description.label");
	}

	/**
	 * Unlike the other label getters, this one does not override a descriptor interface method, so
	 * it can only be reached through this class.
	 */
	public String getAttachmentLabel(){
		return getMessage("interface.report.attachment.label");
	}

	@Override
	public String getReportCommentLabel(){
		return getMessage("interface.report.comment.label");
	}

	@Override
	public String getEmptyVersionListLabel(){
		return getMessage("interface.report.lists.emptyversion.label");
	}
	@Override
	public String getEmptyCategoryListLabel(){
		return getMessage("interface.report.lists.emptycategory.label");
	}


	@Override
	public String getEmptyAssigneeListLabel(){
		return getMessage("interface.report.lists.emptyassignee.label");
	}

	@Override
	public String getTableIssueIDHeader(){
		return getMessage("interface.table.issueid.header");
	}

	@Override
	public String getTableSummaryHeader(){
		return getMessage("interface.table.summary.header");
	}

	@Override
	public String getTablePriorityHeader(){
		return getMessage("interface.table.priority.header");
	}

	@Override
	public String getTableStatusHeader(){
		return getMessage("interface.table.status.header");
	}

	@Override
	public String getTableDescriptionHeader(){
		return getMessage("interface.table.description.header");
	}

	@Override
	public String getTableAssigneeHeader(){
		return getMessage("interface.table.assignee.header");
	}

	@Override
	public String getTableReportedInHeader(){
		return getMessage("interface.table.reportedin.header");
	}

	@Override
	public String getTableNoAssigneeLabel(){
		return getMessage("interface.table.null.assignee.label");
	}

}
