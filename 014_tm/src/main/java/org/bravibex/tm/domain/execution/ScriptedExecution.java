package org.bravibex.tm.domain.execution;

public class ScriptedExecution extends Execution {

	/**
	 * Can be set but is not readable from this class.
	 */
	private String scriptName;

	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}
}
