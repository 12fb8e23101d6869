package org.bravibex.tm.plugin.report.legacybooks.testcases.beans;

/**
 * A custom field value of a test case or a step: the id of its entity, its label, input type and value.
 */
public class CufBean {

    /**
     * For tag fields, toTagCufBean rewrites this in place from the concatenated form to "tag1,
     * tag2".
     */
    private String value;
    private String label;
    private String type;
    /**
     * The grouping key that binds this value to its test case or step. It must not be null,
     * because groupingBy rejects null keys.
     */
    private Long entityId;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }
}
