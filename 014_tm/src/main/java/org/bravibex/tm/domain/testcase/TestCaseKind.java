package org.bravibex.tm.domain.testcase;

/** The kinds of test case: written steps, Gherkin script, keyword steps, exploratory charter. */
public enum TestCaseKind {
	STANDARD,
	GHERKIN,
	KEYWORD,
	EXPLORATORY
}
