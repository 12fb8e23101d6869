/*
 * Carries an automated execution type name as JSON under "automated_execution_type", plus a fixed
 * "_type" marker. The no-argument constructor and setter serve request bodies, and the
 * one-argument constructor serves responses.
 */
package org.bravibex.tm.plugin.rest.jackson.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class AutomatedExecutionTypeDto {

	/**
	 * Always written as "automated-execution-type", and it has no setter.
	 */
	@JsonProperty("_type")
	private final String _type = "automated-execution-type";

	@JsonProperty("automated_execution_type")
	private String automatedExecutionType;

	public AutomatedExecutionTypeDto() {
	}

	public AutomatedExecutionTypeDto(String automatedExecutionType) {
		this.automatedExecutionType = automatedExecutionType;
	}

	public String getAutomatedExecutionType() {
		return automatedExecutionType;
	}

	public void setAutomatedExecutionType(String automatedExecutionType) {
		this.automatedExecutionType = automatedExecutionType;
	}

	public String get_type() {
		return _type;
	}
}
