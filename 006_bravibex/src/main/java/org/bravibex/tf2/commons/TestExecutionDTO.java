/*
 * Carries one test execution request as a JSON-mappable value. Jackson builds it through the
 * annotated constructor, and the getters expose the same six values back for serialization.
 * Missing tags or variables become empty collections, so those two getters never return null,
 * while the four string fields may stay null. Equality and hashing cover all six fields.
 */
package org.bravibex.tf2.commons;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TestExecutionDTO {
	private final String testDefinition;
	private final String stepId;
	private final String testId;
	private final String testTechnology;
	private final List<String> environmentTags;
	private final Map<String, Object> environmentVariables;

	/**
	 * Jackson matches each JSON property by the annotated name, so a renamed JSON property needs a
	 * changed annotation, not a renamed parameter.
	 */
	public TestExecutionDTO(
		@JsonProperty("testDefinition") String testDefinition,
		@JsonProperty("stepId") String stepId,
		@JsonProperty("testId") String testId,
		@JsonProperty("testTechnology") String testTechnology,
		@JsonProperty("environmentTags") List<String> environmentTags,
		@JsonProperty("environmentVariables") Map<String, Object> environmentVariables
	) {
		this.testDefinition = testDefinition;
		this.stepId = stepId;
		this.testId = testId;
		this.testTechnology = testTechnology;
		// The given list and map are stored by reference, so later changes made by the caller show
		// through the getters.
		this.environmentTags = Objects.nonNull(environmentTags) ? environmentTags : new ArrayList<>();
		this.environmentVariables = Objects.nonNull(environmentVariables) ? environmentVariables : new HashMap<>();
	}

	public String getTestDefinition() {
		return testDefinition;
	}

	public String getStepId() {
		return stepId;
	}

	public String getTestId() {
		return testId;
	}

	public String getTestTechnology() {
		return testTechnology;
	}

	public List<String> getEnvironmentTags() {
		return environmentTags;
	}

	public Map<String, Object> getEnvironmentVariables() {
		return environmentVariables;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TestExecutionDTO that = (TestExecutionDTO) o;
		return  Objects.equals(testDefinition, that.testDefinition) &&
			Objects.equals(stepId, that.stepId) &&
			Objects.equals(testId, that.testId) &&
			Objects.equals(testTechnology, that.testTechnology) &&
			Objects.equals(environmentTags, that.environmentTags) &&
			Objects.equals(environmentVariables, that.environmentVariables);
	}

	@Override
	public int hashCode() {
		// Built from the same six fields as equals, so two equal instances always hash alike.
		return Objects.hash(testDefinition, stepId, testId, testTechnology, environmentTags, environmentVariables);
	}
}
