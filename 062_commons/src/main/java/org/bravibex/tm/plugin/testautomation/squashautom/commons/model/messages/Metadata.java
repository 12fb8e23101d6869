/*
 * Immutable metadata block of a workflow message, read by Jackson with unknown JSON fields
 * ignored.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.model.messages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public record Metadata(Map<String, List<Object>> annotations, Date completionTimestamp, Date creationTimestamp,
                       String name, String namespace, @JsonProperty("workflow_id") String workflowId) {

    /**
     * The explicit accessor carries the "workflow_id" name when the record is written out, so the
     * snake_case field maps to workflowId both ways.
     */
    @SuppressWarnings("unused")
    @JsonProperty("workflow_id")
    public String workflowId() {
        return workflowId;
    }

}
