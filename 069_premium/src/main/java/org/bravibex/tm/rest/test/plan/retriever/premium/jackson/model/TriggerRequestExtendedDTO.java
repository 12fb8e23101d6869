/*
 * Extends the base trigger request with an optional tag label and value read from JSON.
 */
package org.bravibex.tm.rest.test.plan.retriever.premium.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.bravibex.tm.rest.test.plan.retriever.library.jackson.model.TriggerRequestDTO;

public class TriggerRequestExtendedDTO extends TriggerRequestDTO {

    /**
     * Jackson fills these private fields directly through the annotations, since no setters exist;
     * a missing key leaves null.
     */
    @JsonProperty("tag-label")
    private String tagLabel;
    @JsonProperty("tag-value")
    private String tagValue;

    public TriggerRequestExtendedDTO(String targetUUID, String tagLabel, String tagValue) {
        super(targetUUID);
        this.tagLabel = tagLabel;
        this.tagValue = tagValue;
    }

    public TriggerRequestExtendedDTO() {
        super();
    }

    public String getTagLabel() {
        return tagLabel;
    }

    public String getTagValue() {
        return tagValue;
    }
}
