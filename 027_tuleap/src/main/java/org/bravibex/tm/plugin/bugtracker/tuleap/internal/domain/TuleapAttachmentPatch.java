package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The new value of an artifact's attachment field: the ids of its files.
 */
public class TuleapAttachmentPatch {

    /**
     * Write-only: there are no getters, so the object only exists to be serialized.
     */
    @JsonProperty(value = "field_id")
    private Long fieldId;
    @JsonProperty
    private List<Long> value;

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public void setValue(List<Long> value) {
        this.value = value;
    }
}
