package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One of the values of a list field, or the value of a list field in an artifact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapFieldValue {

    /**
     * A string here, while the field's own id is a Long.
     */
    @JsonProperty
    private String id;
    @JsonProperty
    private String label;
    /**
     * Absent from the JSON means false, so the value counts as visible.
     */
    @JsonProperty(value = "is_hidden")
    private boolean hidden;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isHidden() {
        return hidden;
    }
}
