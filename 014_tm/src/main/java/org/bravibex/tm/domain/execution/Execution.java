package org.bravibex.tm.domain.execution;

public class Execution {

	private ScriptedExecutionExtender scriptedExecutionExtender;

	public ScriptedExecutionExtender getScriptedExecutionExtender() {
		return scriptedExecutionExtender;
	}
}
