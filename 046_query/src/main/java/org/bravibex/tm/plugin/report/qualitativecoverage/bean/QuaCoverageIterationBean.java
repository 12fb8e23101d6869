package org.bravibex.tm.plugin.report.qualitativecoverage.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An iteration of a campaign (read by column: ITERATION_ID, iterationName): the requirements that its test plan
 * verifies, and its test suites.
 */
public class QuaCoverageIterationBean {

	/**
	 * Boxed id, null until set.
	 */
	private Long iterationId;

	private String iterationName;

	/**
	 * Both lists start empty, so a bean that is never filled yields empty lists. The setters store
	 * the given list itself, not a copy.
	 */
	private List<QuaCoverageRequirementBean> requirements = new ArrayList<>();

	private List<QuaCoverageTestSuiteBean> testSuites = new ArrayList<>();

	public Long getIterationId() {
		return iterationId;
	}

	public void setIterationId(Long iterationId) {
		this.iterationId = iterationId;
	}

	public String getIterationName() {
		return iterationName;
	}

	public void setIterationName(String iterationName) {
		this.iterationName = iterationName;
	}

	public List<QuaCoverageRequirementBean> getRequirements() {
		return requirements;
	}

	public void setRequirements(List<QuaCoverageRequirementBean> requirements) {
		this.requirements = requirements;
	}

	public List<QuaCoverageTestSuiteBean> getTestSuites() {
		return testSuites;
	}

	public void setTestSuites(List<QuaCoverageTestSuiteBean> testSuites) {
		this.testSuites = testSuites;
	}
}
