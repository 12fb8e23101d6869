package org.bravibex.tm.plugin.report.legacybooks.testcases.foundation;

/**
 * The names of the inputs of the test-case book's form.
 */
public enum CriteriaEntry {

    /**
     * Each string must equal the form's input name exactly, spelling and case included.
     */
    MILESTONES("milestones"),
    PROJECT_IDS("projectIds"),
    REPORT_OPTIONS("reportOptions"),
    TAGS("tags"),
    TEST_CASES_SELECTION_MODE("testcasesSelectionMode"),
    TEST_CASE_IDS("testcasesIds");

    private final String value;

    CriteriaEntry(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
