/*
 * Describes which field a Tuleap workflow governs, whether it is switched on, and the transitions
 * between its status values.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapWorkflow {
    @JsonProperty(value = "field_id")
    private Long fieldId;
    @JsonProperty(value = "is_used")
    private String used;
    @JsonProperty
    private List<TuleapTransition> transitions;

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public List<TuleapTransition> getTransitions() {
        return transitions;
    }

    public void setTransitions(List<TuleapTransition> transitions) {
        this.transitions = transitions;
    }

    /**
     * is_used arrives as a string, and only exactly "1" counts as used; a missing value throws
     * NullPointerException.
     */
    public boolean isUsed() {
        return used.equals("1");
    }

    /**
     * Keeps transitions whose from id is null and returns their to ids as strings, in list order;
     * e.g. transitions (null to 3), (3 to 4), (null to 5) give ["3", "5"].
     */
    public List<String> findValidInitialStatusIds() {
        return transitions.stream()
            .filter(tuleapTransition -> Objects.isNull(tuleapTransition.getFromId()))
            .map(TuleapTransition::getToId)
            .map(Object::toString)
            .collect(Collectors.toList());
    }
}
