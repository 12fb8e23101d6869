/*
 * Holds one field of a Tuleap artifact, read from and written to JSON with Jackson. The JSON key
 * "value" is handled differently in each direction: on read it goes through
 * TuleapArtifactFieldValueDeserializer into squashFieldValue, while on write the plain string
 * field is emitted under that key. Chosen options travel under bind_value_ids, and values carries
 * TuleapFieldValue entries. Unknown JSON properties are ignored.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.bugtracker.advanceddomain.FieldValue;
import org.bravibex.tm.plugin.bugtracker.tuleap.internal.jackson.TuleapArtifactFieldValueDeserializer;

import tools.jackson.databind.annotation.JsonDeserialize;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapArtifactValue {

    @JsonProperty(value = "field_id")
    private Long fieldId;

    @JsonProperty()
    private String label;

    /**
     * Ignored as a field so that only the annotated accessors decide how "value" maps; it is
     * filled by callers through setValue, not by deserialisation.
     */
    @JsonIgnore
    private String value;

    private FieldValue squashFieldValue;

    @JsonProperty(value = "bind_value_ids")
    private List<Object> bindValuesIds = new ArrayList<>();

    @JsonProperty
    private List<TuleapFieldValue> values = new ArrayList<>();

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    @JsonProperty(value = "value")
    public String getValue() {
        return value;
    }

    @JsonIgnore
    public void setValue(String value) {
        this.value = value;
    }

    public List<Object> getBindValuesIds() {
        return bindValuesIds;
    }

    public void setBindValuesIds(List<Object> bindValuesIds) {
        this.bindValuesIds = bindValuesIds;
    }

    /**
     * Appends to whatever list getBindValuesIds returns, so after setBindValuesIds(null) this
     * throws NullPointerException.
     */
    public void addBindValueId(Object id) {
        getBindValuesIds().add(id);
    }

    @JsonIgnore
    public FieldValue getSquashFieldValue() {
        return squashFieldValue;
    }

    /**
     * Because setValue is ignored, this setter is the only deserialisation target for the "value"
     * key, and it receives the raw node through the custom deserializer.
     */
    @JsonProperty(value = "value")
    @JsonDeserialize(using = TuleapArtifactFieldValueDeserializer.class)
    public void setSquashFieldValue(FieldValue squashFieldValue) {
        this.squashFieldValue = squashFieldValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<TuleapFieldValue> getValues() {
        return values;
    }

    public void setValues(List<TuleapFieldValue> values) {
        this.values = values;
    }
}
