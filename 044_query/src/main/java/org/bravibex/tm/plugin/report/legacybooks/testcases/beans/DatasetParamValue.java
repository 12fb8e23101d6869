package org.bravibex.tm.plugin.report.legacybooks.testcases.beans;

/**
 * A value of a dataset.
 */
public class DatasetParamValue {

    private Long datasetId;
    private String name;
    private String value;

    public Long getDatasetId() {
        return datasetId;
    }

    public void setDatasetId(Long datasetId) {
        this.datasetId = datasetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
