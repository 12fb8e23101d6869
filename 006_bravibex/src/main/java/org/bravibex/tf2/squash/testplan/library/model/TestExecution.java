package org.bravibex.tf2.squash.testplan.library.model;

import java.util.Map;
import java.util.UUID;

/**
 * One test to run: its definition (the automated test reference), its parameters, the id of the test it runs, and the
 * id of the workflow step that runs it (drawn anew for each execution), by which its results are told apart.
 */
public class TestExecution {

	private final String definition;

	private final Map<String, String> params;

	private final String testId;

	private final String stepId = UUID.randomUUID().toString();

	public TestExecution(String definition, Map<String, String> params, String testId) {
		this.definition = definition;
		this.params = params;
		this.testId = testId;
	}

	public String getDefinition() {
		return definition;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public String getTestId() {
		return testId;
	}

	public String getStepId() {
		return stepId;
	}
}
