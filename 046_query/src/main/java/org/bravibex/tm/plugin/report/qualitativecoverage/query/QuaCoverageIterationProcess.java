/*
 * Fills in the iteration level under one campaign: getIterations takes the iteration beans the
 * service returns for a campaign, attaches each one's requirements and the test suites built by a
 * new QuaCoverageTestSuiteProcess, and collects them in the service's order.
 */
package org.bravibex.tm.plugin.report.qualitativecoverage.query;

import java.util.ArrayList;
import java.util.List;

import org.bravibex.tm.plugin.report.qualitativecoverage.bean.QuaCoverageIterationBean;

/**
 * Business process specific to the iterations.
 */
public class QuaCoverageIterationProcess {
	private List<QuaCoverageIterationBean> iterationBeans;
	private final QuaCoverageProcessService quaCoverageProcessService;

	public QuaCoverageIterationProcess(QuaCoverageProcessService quaCoverageProcessService) {
		this.quaCoverageProcessService = quaCoverageProcessService;
	}


	public List<QuaCoverageIterationBean> getIterations(Long campaignId) {
		// A fresh list per call, so the result holds only this campaign's iterations even if the
		// instance is reused.
		iterationBeans = new ArrayList<>();
		List<QuaCoverageIterationBean> iterations = this.quaCoverageProcessService.getIterationsByCampaign(campaignId);
		addTestSuitesToIterationBean(iterations);
		return iterationBeans;
	}


	private void addTestSuitesToIterationBean(List<QuaCoverageIterationBean> iterations) {
		iterations.forEach(iteration->{
			// The service's beans are updated in place rather than copied into new ones.
			iteration.setRequirements(this.quaCoverageProcessService.getRequirementsByIteration(iteration.getIterationId()));
			QuaCoverageTestSuiteProcess testSuiteProcess = new QuaCoverageTestSuiteProcess(this.quaCoverageProcessService);
			iteration.setTestSuites(testSuiteProcess.getTestSuites(iteration.getIterationId()));
			iterationBeans.add(iteration);
		});
	}
}
