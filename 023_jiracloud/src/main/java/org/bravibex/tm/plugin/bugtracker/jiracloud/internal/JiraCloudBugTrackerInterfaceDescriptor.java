package org.bravibex.tm.plugin.bugtracker.jiracloud.internal;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerInterfaceDescriptor;

/**
 * Supplies the localized labels for the report form and issue table from the plugin's namespaced
 * message source.
 */
@Component("jiraCloudBugTrackerInterfaceDescriptor")
public class JiraCloudBugTrackerInterfaceDescriptor implements BugTrackerInterfaceDescriptor {

    /** this locale will be used to fetch the proper messages */
    private Locale locale;

    /**
     * Injected by bean name, so it receives the namespaced source defined in the connector
     * configuration.
     */
    @Inject
    @Named("jiraCloudConnectorMessageSource")
    private MessageSource messageSource;

    /**
     * The bean has the default singleton scope, so this one locale is shared by every caller: the
     * last call decides the language of each later lookup. Until the first call it is null.
     */
    @Override
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    protected Locale getLocale() {
        return locale;
    }

    // ****************** actual interface implementation ********************

    @Override
    public boolean getSupportsRichDescription() {
        // Both this and the comment flag tell the host that descriptions and comments may carry
        // markup rather than plain text.
        return true;
    }

    @Override
    public boolean getSupportsRichComment() {
        return true;
    }


    @Override
    public String getReportPriorityLabel() {
        // Each label is looked up with no arguments and no default message, so a key missing from
        // every bundle causes a lookup exception, not an empty label.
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
     * The three empty-list labels stand in for a version, category or assignee list that offers no
     * choice.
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

    @Override
    public String getTableIssueIDHeader() {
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
     * Shown in the table for an issue with no assignee, rather than a blank cell.
     */
    @Override
    public String getTableNoAssigneeLabel() {
        return messageSource.getMessage("interface.table.null.assignee.label", null, getLocale());
    }


}
