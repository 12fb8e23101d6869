/*
 * Describes one test run as a provider step: the tool category names the action, and the "with"
 * map holds only the test reference.
 */
package org.bravibex.tf2.squash.testplan.library.application;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.opentestfactory.jackson.dto.v1.ProviderStep;

public class TestExecutionProviderStep extends ProviderStep{
	public static final String TEST_REFERENCE_WITH_NAME = "test";

	/**
	 * The step id is written to JSON as "id".
	 */
	@JsonProperty("id")
	private final String stepId;

	public TestExecutionProviderStep(String testPath, String toolcategory, String stepId, String stepName) {
		super (
			toolcategory,
			buildWithMap(testPath),
			stepName
		);
		this.stepId = stepId;
	}


	/**
	 * Puts the test reference under the key "test" and throws NullPointerException when it is
	 * null.
	 */
	public static Map<String, Object> buildWithMap(String testReference) {

		HashMap<String,Object> withMap = new HashMap<>(1);

		withMap.put(TEST_REFERENCE_WITH_NAME, Objects.requireNonNull(testReference, "testPath is mandatory"));
		return withMap;

	}

	public String getStepId() {
		return stepId;
	}
}
