package org.bravibex.tm.plugin.report.legacybooks.requirements.dto;

/**
 * A custom field value of a requirement version.
 */
public class CufData {

    private String value;
    private String label;
    private String type;
    /**
     * Ties the value to its requirement version, so the values of many versions can be fetched
     * together and grouped. The value stays text whatever the type.
     */
    private Long reqVersionId;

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

    public Long getReqVersionId() {
        return reqVersionId;
    }

    public void setReqVersionId(Long reqVersionId) {
        this.reqVersionId = reqVersionId;
    }
}
