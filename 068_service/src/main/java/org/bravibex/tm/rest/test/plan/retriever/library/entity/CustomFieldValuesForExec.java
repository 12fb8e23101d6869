package org.bravibex.tm.rest.test.plan.retriever.library.entity;

import java.util.Map;

/**
 * The custom field values that the automated tests of one run carry: those of each test case, by test case id, then
 * by field code.
 */
public class CustomFieldValuesForExec {

	private final Map<Long, Map<String, String>> testCaseValues;

	public CustomFieldValuesForExec(Map<Long, Map<String, String>> testCaseValues) {
		this.testCaseValues = testCaseValues;
	}

	/**
	 * An unknown id, or a test case with no values, gives an empty immutable map, never null.
	 */
	public Map<String, String> getTestCaseValues(Long testCaseId) {
		return testCaseValues.getOrDefault(testCaseId, Map.of());
	}
}
