/*
 * Holds a project's automated execution type. A null type counts as empty, and
 * defaultConfiguration supplies LIGHT, which the REST GET uses when nothing is stored.
 */
package org.bravibex.tm.plugin.result.publisher.premium.domain;

public class Configuration {

	private AutomatedExecutionType automatedExecutionType;

	public AutomatedExecutionType getAutomatedExecutionType() {
		return automatedExecutionType;
	}

	public void setAutomatedExecutionType(AutomatedExecutionType automatedExecutionType) {
		this.automatedExecutionType = automatedExecutionType;
	}

	/**
	 * Empty exactly when no type has been set, as with a fresh new Configuration().
	 */
	public boolean isEmpty() {
		if(automatedExecutionType == null) {
			return true;
		}
		return false;
	}

	public static Configuration defaultConfiguration() {
		Configuration configuration = new Configuration();
		configuration.setAutomatedExecutionType(AutomatedExecutionType.LIGHT);
		return configuration;
	}
}
