/*
 * Holds a Tuleap tracker's fields and its optional workflow as read from JSON, and answers lookups
 * over them. A field can be found by name or by the raw file type code from FieldTypeDirectory, or
 * tested for being the field the workflow controls. Requests for initial status ids are handed on
 * to the workflow.
 */
package org.bravibex.tm.plugin.bugtracker.tuleap.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuleapTracker {
    @JsonProperty
    private Long id;
    @JsonProperty
    private String label;
    @JsonProperty
    private List<TuleapField> fields = new ArrayList<>();
    @JsonProperty
    private TuleapWorkflow workflow;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<TuleapField> getFields() {
        return fields;
    }

    public void setFields(List<TuleapField> fields) {
        this.fields = fields;
    }

    public TuleapWorkflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(TuleapWorkflow workflow) {
        this.workflow = workflow;
    }

    /**
     * When no name matches, returns a new empty TuleapField instead of null, so callers get an
     * object whose properties are unset.
     */
    public TuleapField findFieldByName(String name) {
        return fields.stream()
            .filter(tuleapField -> tuleapField.getName().equals(name))
            .findFirst()
            .orElse(new TuleapField());
    }

    /**
     * Matches the raw type code "file" rather than the mapped widget name, and fails loudly when
     * the tracker has no attachment field.
     */
    public TuleapField findFirstAttachmentField() {
        return fields.stream()
            .filter(tuleapField -> tuleapField.getType().equals(FieldTypeDirectory.FILE_TYPE))
            .findFirst()
            .orElseThrow(() -> new IllegalArgumentException("Programmatic error. There is no attachment field in tracker : " + getLabel()));

    }

    /**
     * False when the tracker has no workflow; otherwise compares ids by value, and a field with a
     * null id throws NullPointerException here.
     */
    public boolean isWorkflowField(TuleapField tuleapField) {
        if (workflow != null){
            if (tuleapField.getId().equals(workflow.getFieldId())){
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a workflow: when workflow is null this throws NullPointerException, unlike
     * isWorkflowField, which checks for null.
     */
    public List<String> findValidInitialStatusIds() {
        return workflow.findValidInitialStatusIds();
    }
}
