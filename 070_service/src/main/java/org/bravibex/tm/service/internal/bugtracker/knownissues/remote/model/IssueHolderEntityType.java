package org.bravibex.tm.service.internal.bugtracker.knownissues.remote.model;

import java.util.Arrays;

/**
 * The entities that issues are reported on or attached to.
 */
public enum IssueHolderEntityType {
	EXECUTION("execution"),
	EXECUTION_STEP("execution-step"),
	ITERATION_TEST_PLAN_ITEM("iteration-test-plan-item");

	private final String value;

	IssueHolderEntityType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Matches the exact, case-sensitive value, not the constant name. Anything else, null
	 * included, throws IllegalArgumentException.
	 */
	public static IssueHolderEntityType fromValue(String value) {
		return Arrays.stream(values()).filter(type -> type.value.equals(value)).findFirst()
			.orElseThrow(() -> new IllegalArgumentException("No issue holder of kind " + value));
	}
}
