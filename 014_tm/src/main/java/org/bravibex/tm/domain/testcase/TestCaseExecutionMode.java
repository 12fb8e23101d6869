package org.bravibex.tm.domain.testcase;

public enum TestCaseExecutionMode {
    AUTOMATED, MANUAL
}
