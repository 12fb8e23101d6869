package org.bravibex.tm.domain.testcase;

public enum TestCaseStatus {
    WORK_IN_PROGRESS
}
