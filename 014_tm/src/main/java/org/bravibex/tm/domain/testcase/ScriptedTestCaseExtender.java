package org.bravibex.tm.domain.testcase;

/**
 * The script of a scripted (Gherkin) test case: table SCRIPTED_TC_EXTENDER.
 */
public class ScriptedTestCaseExtender {

	private String script;

	private String language;

	public String getScript() {
		return script;
	}

	public String getLanguage() {
		return language;
	}
}
