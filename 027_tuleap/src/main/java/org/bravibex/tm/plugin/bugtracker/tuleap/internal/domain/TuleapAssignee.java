package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A user an artifact is assigned to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapAssignee {

    @JsonProperty
    private String username;

    public String getUsername() {
        return username;
    }
}
