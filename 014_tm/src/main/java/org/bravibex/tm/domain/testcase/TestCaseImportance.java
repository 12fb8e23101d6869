package org.bravibex.tm.domain.testcase;

public enum TestCaseImportance {
    LOW
}
