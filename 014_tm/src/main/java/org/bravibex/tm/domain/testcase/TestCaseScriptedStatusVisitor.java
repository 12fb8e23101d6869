package org.bravibex.tm.domain.testcase;

/** Tells a scripted (Gherkin) test case from the others. */
public final class TestCaseScriptedStatusVisitor {

	private TestCaseScriptedStatusVisitor() {
	}

	/**
	 * False for null and for every kind other than ScriptedTestCase.
	 */
	public static boolean isScripted(TestCase testCase) {
		return testCase instanceof ScriptedTestCase;
	}
}
