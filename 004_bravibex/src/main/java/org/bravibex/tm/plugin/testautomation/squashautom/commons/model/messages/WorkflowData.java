/*
 * Holds a workflow message read from JSON and turns it into a WorkflowDto, taking the name,
 * identifiers and timestamps from its metadata and the state from the "phase" entry of its status
 * map, with that phase converted to an ExecutionStatus name.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Map;

import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.service.internal.dto.WorkflowDto;

/**
 * JSON fields with no matching component are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public record WorkflowData(String apiVersion, String kind, Metadata metadata,
        Map<String, WorkflowData.WorkflowStatus> status) {

    private static final String PHASE_KEY = "phase";
    public WorkflowDto toWorkflowDto() {
        return new WorkflowDto(
            metadata.workflowId(),
            this.metadata().name(),
            metadata.namespace(),
            toLocalDateTime(metadata.creationTimestamp()),
            convertStatus(status.get(PHASE_KEY)),
            toLocalDateTime(metadata.completionTimestamp())
        );
    }

    private String convertStatus(WorkflowStatus workflowStatus) {
        // PENDING maps to READY, and the four cases cover every WorkflowStatus constant.
        return switch (workflowStatus) {
            case DONE -> ExecutionStatus.SUCCESS.name();
            case FAILED -> ExecutionStatus.FAILURE.name();
            case RUNNING -> ExecutionStatus.RUNNING.name();
            case PENDING -> ExecutionStatus.READY.name();
        };
    }

    /**
     * A null date gives null; otherwise the instant is read in the JVM default zone, so the result
     * depends on the server's time zone.
     */
    private LocalDateTime toLocalDateTime(Date date) {
        if (date == null) {
            return null;
        }
        return date.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime();
    }

    public enum WorkflowStatus {DONE, FAILED, RUNNING, PENDING}
}
