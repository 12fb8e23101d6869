package org.bravibex.tm.domain.testcase;

public enum TestCaseStatus {
    WORK_IN_PROGRESS,
    UNDER_REVIEW,
    APPROVED,
    OBSOLETE,
    TO_BE_UPDATED
}
