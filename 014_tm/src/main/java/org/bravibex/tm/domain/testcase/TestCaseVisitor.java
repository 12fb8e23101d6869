package org.bravibex.tm.domain.testcase;

/**
 * Visits a test case by its kind: written steps (and exploratory), keyword steps, Gherkin script.
 */
public interface TestCaseVisitor {

	/**
	 * The overload is chosen by static type, so a direct call with a TestCase-typed variable lands
	 * here.
	 */
	void visit(TestCase testCase);

	void visit(KeywordTestCase keywordTestCase);

	void visit(ScriptedTestCase scriptedTestCase);
}
