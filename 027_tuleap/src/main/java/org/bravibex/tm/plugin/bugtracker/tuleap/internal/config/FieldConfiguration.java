package org.bravibex.tm.plugin.bugtracker.tuleap.internal.config;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The names of the tracker fields that hold an artifact's summary, details, assignee, severity, status and
 * attachments (those of Tuleap's bug tracker template unless set), and the order of the report form's fields.
 */
@Component
public class FieldConfiguration {

    @Value("${plugin.bugtracker.tuleap.field.summary:summary}")
    private String summary;

    @Value("${plugin.bugtracker.tuleap.field.details:details}")
    private String details;

    @Value("${plugin.bugtracker.tuleap.field.assignee:assigned_to}")
    private String assignee;

    @Value("${plugin.bugtracker.tuleap.field.severity:severity}")
    private String severity;

    @Value("${plugin.bugtracker.tuleap.field.status:status_id}")
    private String status;

    @Value("${plugin.bugtracker.tuleap.field.attachment:attachment}")
    private String attachment;

    /**
     * Field names, the last one shown first in the report form; the fields not named come after them.
     */
    public List<String> getExpectedOrder() {
        // Reverse of display order: summary shows first, then details, severity, assignee, status
        // and attachment, and unnamed fields follow.
        return List.of(attachment, status, assignee, severity, details, summary);
    }

    public String getSummary() {
        return summary;
    }

    public String getDetails() {
        return details;
    }

    public String getAssignee() {
        return assignee;
    }

    public String getSeverity() {
        return severity;
    }

    public String getStatus() {
        return status;
    }

    public String getAttachment() {
        return attachment;
    }
}
