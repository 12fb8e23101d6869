package org.bravibex.tm.plugin.report.legacybooks.testcases.foundation;

/**
 * The entities that custom field values are bound to (their name is the bound entity type).
 */
public enum EntityType {

    /**
     * Each string must equal the bound entity type name exactly.
     */
    TEST_CASE("testCase"),
    TEST_STEP("testStep");

    private final String value;

    EntityType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
