package org.bravibex.tm.plugin.report.legacybooks.testcases.foundation;

/**
 * The options of the test-case book's form (the values of its reportOptions group).
 */
public enum ReportOptions {

    /**
     * Each string must equal a value of the form's reportOptions group exactly, case included.
     */
    PRINT_STEPS("printSteps"),
    PRINT_LINKED_REQUIREMENTS("printLinkedRequirements"),
    PRINT_CALL_STEPS("printCallSteps"),
    PRINT_PARAMETERS("printParameters"),
    PRINT_STEP_CUFS("printStepCufs");

    private final String value;

    ReportOptions(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
