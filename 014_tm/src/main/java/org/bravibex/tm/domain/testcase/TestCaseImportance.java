package org.bravibex.tm.domain.testcase;

public enum TestCaseImportance {
    LOW,
    MEDIUM,
    HIGH,
    VERY_HIGH
}
