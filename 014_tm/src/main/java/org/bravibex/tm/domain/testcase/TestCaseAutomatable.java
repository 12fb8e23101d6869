package org.bravibex.tm.domain.testcase;

public enum TestCaseAutomatable {
    M, Y, N
}
