package org.bravibex.tm.domain.testcase;

public enum TestCaseImportance {
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH;

    /**
     * The rank of the importance, from 1 (LOW) to 4 (VERY_HIGH), as sorts and level-based criteria use it.
     */
    public int getLevel() {
        // LOW is 1 and VERY_HIGH is 4. Inserting or reordering constants shifts every level.
        return ordinal() + 1;
    }

    public String getI18nKey() {
        return "test-case.importance." + name();
    }
}
