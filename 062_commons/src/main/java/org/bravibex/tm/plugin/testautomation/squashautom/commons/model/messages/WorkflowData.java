/*
 * Workflow status message that turns itself into a WorkflowDto. Id, name, namespace and timestamps
 * come from its metadata, and the status label comes from the "phase" entry of its status map.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

import org.bravibex.tm.domain.execution.ExecutionStatus;
import org.bravibex.tm.service.internal.dto.WorkflowDto;

@JsonIgnoreProperties(ignoreUnknown = true)
public record WorkflowData(String apiVersion, String kind, Metadata metadata, Map<String, WorkflowStatus> status) {

    private static final String PHASE_KEY = "phase";

    /**
     * Needs non-null metadata and status; a missing phase entry yields null, and a switch on null
     * throws NullPointerException.
     */
    public WorkflowDto toWorkflowDto() {
        return new WorkflowDto(this.metadata.workflowId(), metadata().name(), this.metadata.namespace(),
                this.metadata.creationTimestamp(), this.convertStatus(status.get(PHASE_KEY)), metadata.completionTimestamp());
    }

    /**
     * Maps each orchestrator phase to an execution status name, for example PENDING becomes
     * "READY" and DONE becomes "SUCCESS".
     */
    private String convertStatus(WorkflowData.WorkflowStatus workflowStatus){
        return switch (workflowStatus){
            case DONE ->  ExecutionStatus.SUCCESS.name();
            case FAILED ->  ExecutionStatus.FAILURE.name();
            case RUNNING ->  ExecutionStatus.RUNNING.name();
            case PENDING ->  ExecutionStatus.READY.name();
        };
    }

    public enum WorkflowStatus{
        DONE, FAILED, RUNNING, PENDING
    }
}
