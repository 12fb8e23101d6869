package org.bravibex.tm.plugin.report.legacybooks.requirements.dto;

/**
 * A test case that covers a requirement version.
 */
public class TestCaseData {

    private String projectName;
    private String name;
    /**
     * Held as text, as the finder gives it, not as an enum.
     */
    private String importance;
    /**
     * Boxed id, null until set.
     */
    private Long requirementVersionId;
    private String reference;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public Long getRequirementVersionId() {
        return requirementVersionId;
    }

    public void setRequirementVersionId(Long requirementVersionId) {
        this.requirementVersionId = requirementVersionId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
