package org.bravibex.tm.domain.testcase;

public enum TestCaseStatus {
    WORK_IN_PROGRESS,
    UNDER_REVIEW,
    APPROVED,
    OBSOLETE,
    TO_BE_UPDATED;

    /**
     * The rank of the value, from 1 in the order of the constants, as level-based criteria use it.
     */
    public int getLevel() {
        // WORK_IN_PROGRESS is 1 and TO_BE_UPDATED is 5. Reordering the constants changes every
        // level.
        return ordinal() + 1;
    }

    public String getI18nKey() {
        return "test-case.status." + name();
    }
}
