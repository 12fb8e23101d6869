package org.bravibex.tm.domain.execution;

/**
 * The script of an execution of a scripted (Gherkin) test case: table SCRIPTED_EXECUTION_EXTENDER.
 */
public class ScriptedExecutionExtender {

	/**
	 * No setter or constructor fills these fields in this class.
	 */
	private String scriptName;

	private String language;

	public String getScriptName() {
		return scriptName;
	}

	public String getLanguage() {
		return language;
	}
}
