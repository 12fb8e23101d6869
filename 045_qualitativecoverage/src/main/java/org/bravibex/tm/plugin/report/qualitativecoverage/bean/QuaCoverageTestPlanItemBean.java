/*
 * Adds a test plan item's id and name, as plain mutable properties, to what
 * QuaCoverageRequirementVerifier already carries.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

public class QuaCoverageTestPlanItemBean extends QuaCoverageRequirementVerifier {

    /**
     * Boxed Long, so it stays null until a setter assigns it.
     */
    private Long testPlanItemId;
    private String testPlanItemName;

    public Long getTestPlanItemId() {
        return testPlanItemId;
    }

    public void setTestPlanItemId(Long testPlanItemId) {
        this.testPlanItemId = testPlanItemId;
    }

    public String getTestPlanItemName() {
        return testPlanItemName;
    }

    public void setTestPlanItemName(String testPlanItemName) {
        this.testPlanItemName = testPlanItemName;
    }
}
