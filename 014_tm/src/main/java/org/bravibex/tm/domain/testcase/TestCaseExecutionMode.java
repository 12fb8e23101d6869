package org.bravibex.tm.domain.testcase;

public enum TestCaseExecutionMode {
    AUTOMATED, MANUAL;

    /**
     * The rank of the value, from 1 in the order of the constants, as level-based criteria use it.
     */
    public int getLevel() {
        // AUTOMATED is 1 and MANUAL is 2, so reordering the constants changes the levels.
        return ordinal() + 1;
    }

    public String getI18nKey() {
        return "test-case.execution-mode." + name();
    }
}
