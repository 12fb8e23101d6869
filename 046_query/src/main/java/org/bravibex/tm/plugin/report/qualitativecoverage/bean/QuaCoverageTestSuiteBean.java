package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A test suite of an iteration (read by column: TEST_SUITE_ID, testSuiteName): the requirements that its items verify.
 */
public class QuaCoverageTestSuiteBean {

	private Long testSuiteId;

	private String testSuiteName;

	/**
	 * The list starts empty, so a suite whose items verify no requirement reads as an empty list;
	 * setRequirements can still put null in its place.
	 */
	private List<QuaCoverageRequirementBean> requirements = new ArrayList<>();

	public Long getTestSuiteId() {
		return testSuiteId;
	}

	public void setTestSuiteId(Long testSuiteId) {
		this.testSuiteId = testSuiteId;
	}

	public String getTestSuiteName() {
		return testSuiteName;
	}

	public void setTestSuiteName(String testSuiteName) {
		this.testSuiteName = testSuiteName;
	}

	public List<QuaCoverageRequirementBean> getRequirements() {
		return requirements;
	}

	public void setRequirements(List<QuaCoverageRequirementBean> requirements) {
		this.requirements = requirements;
	}
}
