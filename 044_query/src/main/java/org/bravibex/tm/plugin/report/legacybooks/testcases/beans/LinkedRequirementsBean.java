package org.bravibex.tm.plugin.report.legacybooks.testcases.beans;

/**
 * A requirement verified by a test case (or by one of its steps).
 */
public class LinkedRequirementsBean {

    private Long id;
    private String name;
    private String projectName;
    private String criticality;
    /**
     * Boxed version number; it is null until set.
     */
    private Integer version;
    private String reference;
    /**
     * bindAll groups requirements on this id. A null value makes groupingBy throw
     * NullPointerException.
     */
    private Long testCaseId;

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

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCriticality() {
        return criticality;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Long getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Long testCaseId) {
        this.testCaseId = testCaseId;
    }
}
