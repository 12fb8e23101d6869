package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.bravibex.tm.bugtracker.advanceddomain.AdvancedIssue;
import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;

/**
 * An artifact read from Tuleap: its values are keyed by field label, and the tracker's fields that hold its summary,
 * description, assignee, severity and status are known.
 */
public class TuleapAdvancedIssue extends AdvancedIssue {

    private final MessageSource messageSource;

    /**
     * Left null, a field's getter gives null, except the assignee, which gives the table's
     * placeholder label.
     */
    private TuleapField summaryField;
    private TuleapField descriptionField;
    private TuleapField assigneeField;
    private TuleapField severityField;
    private TuleapField statusField;

    public TuleapAdvancedIssue(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    public TuleapField getSummaryField() {
        return summaryField;
    }

    public void setSummaryField(TuleapField summaryField) {
        this.summaryField = summaryField;
    }

    public TuleapField getDescriptionField() {
        return descriptionField;
    }

    public void setDescriptionField(TuleapField descriptionField) {
        this.descriptionField = descriptionField;
    }

    public TuleapField getAssigneeField() {
        return assigneeField;
    }

    public void setAssigneeField(TuleapField assigneeField) {
        this.assigneeField = assigneeField;
    }

    public TuleapField getSeverityField() {
        return severityField;
    }

    public void setSeverityField(TuleapField severityField) {
        this.severityField = severityField;
    }

    public TuleapField getStatusField() {
        return statusField;
    }

    public void setStatusField(TuleapField statusField) {
        this.statusField = statusField;
    }

    private String valueOf(TuleapField field) {
        // Values are looked up by the field's label, not its name or id.
        return field == null ? null : getScalar(field.getLabel());
    }

    @Override
    public String getSummary() {
        return valueOf(summaryField);
    }

    @Override
    public String getDescription() {
        return valueOf(descriptionField);
    }

    @Override
    public FieldValue getStatus() {
        // Unlike summary and description, status keeps its whole value, id included.
        return statusField == null ? null : getFieldValue(statusField.getLabel());
    }

    /**
     * The assignee's user name, or the label the issue table shows for an issue with no assignee.
     */
    @Override
    public FieldValue getAssignee() {
        // The id is always empty. The placeholder label is resolved in the current locale on each
        // call.
        String assignee = valueOf(assigneeField);
        return new FieldValue("", assignee != null
            ? assignee
            : messageSource.getMessage("interface.table.null.assignee.label", null, LocaleContextHolder.getLocale()));
    }
}
