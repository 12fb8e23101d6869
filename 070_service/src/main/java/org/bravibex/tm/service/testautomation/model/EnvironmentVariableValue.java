package org.bravibex.tm.service.testautomation.model;

/**
 * The value of an environment variable as the orchestrator sends it: {"value": …}.
 */
public class EnvironmentVariableValue {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
