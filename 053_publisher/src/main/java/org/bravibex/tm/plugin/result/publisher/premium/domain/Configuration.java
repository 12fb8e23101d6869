/*
 * Holds a project's automated execution type; it is null when the DAO found no stored value, so
 * readers must allow for null.
 */
package org.bravibex.tm.plugin.result.publisher.premium.domain;

public class Configuration {
	
	private AutomatedExecutionType automatedExecutionType;

	public AutomatedExecutionType getAutomatedExecutionType() {
		return automatedExecutionType;
	}

	public void setAutomatedExecutionType(
			AutomatedExecutionType automatedExecutionType) {
		this.automatedExecutionType = automatedExecutionType;
	}
	
	
}
