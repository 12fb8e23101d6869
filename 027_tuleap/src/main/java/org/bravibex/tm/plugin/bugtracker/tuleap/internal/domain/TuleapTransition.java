package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A transition of a tracker's workflow, from one status value to another; no source status for an initial one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapTransition {

    /**
     * Null when absent from the JSON, which marks an initial transition.
     */
    @JsonProperty(value = "from_id")
    private Long fromId;
    @JsonProperty(value = "to_id")
    private Long toId;

    public Long getFromId() {
        return fromId;
    }

    public Long getToId() {
        return toId;
    }
}
