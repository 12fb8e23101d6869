package org.bravibex.tm.domain.testcase;

public class TestCaseLibrary {
}
