package org.bravibex.tm.plugin.report.legacybooks.testcases.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * A dataset of a test case, with its values.
 */
public class Dataset {

    private Long id;
    private String name;
    private Long testCaseId;
    private List<DatasetParamValue> paramValues = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Long testCaseId) {
        this.testCaseId = testCaseId;
    }

    public List<DatasetParamValue> getParamValues() {
        return paramValues;
    }

    public void setParamValues(List<DatasetParamValue> paramValues) {
        this.paramValues = paramValues;
    }
}
