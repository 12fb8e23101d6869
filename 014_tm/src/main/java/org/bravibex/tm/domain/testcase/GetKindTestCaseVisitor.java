package org.bravibex.tm.domain.testcase;

/**
 * Finds the kind of the test case that it visits.
 */
public class GetKindTestCaseVisitor implements TestCaseVisitor {

	/**
	 * Null until one of the visit methods has run.
	 */
	private TestCaseKind kind;

	@Override
	public void visit(TestCase testCase) {
		kind = TestCaseKind.fromTestCase(testCase);
	}

	@Override
	public void visit(KeywordTestCase keywordTestCase) {
		kind = TestCaseKind.KEYWORD;
	}

	@Override
	public void visit(ScriptedTestCase scriptedTestCase) {
		// Scripted test cases count as GHERKIN without consulting TestCaseKind.fromTestCase.
		kind = TestCaseKind.GHERKIN;
	}

	public TestCaseKind getKind() {
		return kind;
	}
}
