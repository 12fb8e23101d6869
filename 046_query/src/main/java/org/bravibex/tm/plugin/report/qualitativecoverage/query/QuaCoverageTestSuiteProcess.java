/*
 * Builds the test-suite level under one iteration: getTestSuites appends the service's suites for
 * the iteration to the instance list, then sets each suite's requirements from the service by
 * suite id.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageTestSuiteBean;

/**
 * Business process specific to the test suites.
 */
public class QuaCoverageTestSuiteProcess {
	private final List<QuaCoverageTestSuiteBean> testSuiteBeans = new ArrayList<>();
	private final QuaCoverageProcessService quaCoverageProcessService;


	public QuaCoverageTestSuiteProcess(QuaCoverageProcessService quaCoverageProcessService) {
		this.quaCoverageProcessService = quaCoverageProcessService;
	}


	public List<QuaCoverageTestSuiteBean> getTestSuites(Long iterationId) {
    	// The list is never cleared, so each call adds to earlier results; callers create one
    	// instance per iteration.
    	testSuiteBeans.addAll( this.quaCoverageProcessService.getTestSuites(iterationId) );
		testSuiteBeans.forEach(testSuiteBean-> testSuiteBean.setRequirements(this.quaCoverageProcessService.getRequirementsByTestSuite(testSuiteBean.getTestSuiteId())) );
		return testSuiteBeans;
	}
}
