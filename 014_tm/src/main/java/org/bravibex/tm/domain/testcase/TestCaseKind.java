package org.bravibex.tm.domain.testcase;

/** The kinds of test case: written steps, Gherkin script, keyword steps, exploratory charter. */
public enum TestCaseKind {
	STANDARD,
	GHERKIN,
	KEYWORD,
	EXPLORATORY;

	/**
	 * Anything else gives STANDARD, including a plain TestCase and null, since instanceof is false
	 * for null.
	 */
	public static TestCaseKind fromTestCase(TestCase testCase) {
		if (testCase instanceof ScriptedTestCase) {
			return GHERKIN;
		}
		if (testCase instanceof KeywordTestCase) {
			return KEYWORD;
		}
		if (testCase instanceof ExploratoryTestCase) {
			return EXPLORATORY;
		}
		return STANDARD;
	}
}
