/*
 * Pairs each iteration report form option with its string key. MultiSelectionConfig.ITERATIONS
 * reuses the ITERATION_IDS key as its outer key.
 */
package org.bravibex.tm.plugin.report.campaignassessment.form;

public enum IterationFormParameter {

    INCLUDE_ANNEX("includeAnnex"),
    INCLUDE_TEST_SUITE_DETAIL("includeTestSuiteDetail"),
    ITERATION_IDS("iterationIds"),
    TEMPLATE_FILE_NAME("templateFileName");

    private final String key;

    IterationFormParameter(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
