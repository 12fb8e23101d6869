package org.bravibex.tm.domain.testcase;

public class TestCase {

	private ScriptedTestCaseExtender scriptedTestCaseExtender;

	public ScriptedTestCaseExtender getScriptedTestCaseExtender() {
		return scriptedTestCaseExtender;
	}
}
