package org.bravibex.tm.rest.test.plan.retriever.ultimate.entity;

import java.util.Map;

import org.bravibex.tm.rest.test.plan.retriever.library.entity.CustomFieldValuesForExec;

/**
 * All the custom field values that the automated tests of one run carry: those of each test case, and those of the
 * iteration, the campaign and the test suite that the run's items share, by field code.
 */
public class AllCustomFieldValuesForExec extends CustomFieldValuesForExec {

	private final Map<String, String> iterationValues;

	private final Map<String, String> campaignValues;

	private final Map<String, String> testSuiteValues;

	/**
	 * The maps are stored as given, with no copy and no null check, so a later change by the
	 * caller shows through the getters.
	 */
	public AllCustomFieldValuesForExec(Map<Long, Map<String, String>> testCaseValues, Map<String, String> iterationValues,
			Map<String, String> campaignValues, Map<String, String> testSuiteValues) {
		// The per-test-case values are held by the parent class, one inner map per test case.
		super(testCaseValues);
		this.iterationValues = iterationValues;
		this.campaignValues = campaignValues;
		this.testSuiteValues = testSuiteValues;
	}

	public Map<String, String> getIterationValues() {
		return iterationValues;
	}

	public Map<String, String> getCampaignValues() {
		return campaignValues;
	}

	public Map<String, String> getTestSuiteValues() {
		return testSuiteValues;
	}
}
