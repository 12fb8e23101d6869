package org.bravibex.tm.rest.test.plan.retriever.library.dao;

import org.springframework.data.repository.Repository;
import org.bravibex.tm.domain.campaign.Iteration;
import org.bravibex.tm.domain.campaign.TestSuite;
import org.bravibex.tm.domain.testautomation.AutomatedSuite;

public interface RestAutomatedSuiteDao extends Repository<AutomatedSuite, Long> {

	AutomatedSuite save(AutomatedSuite suite);

	/**
	 * @return a new automated suite of the iteration's automated tests, saved
	 */
	default AutomatedSuite createNewSuiteWithLinkToIteration(Iteration iteration) {
		// Only the link to its holder is set. Callers must use the returned instance, because
		// Spring Data's save may return another object than the one passed.
		AutomatedSuite suite = new AutomatedSuite();
		suite.setIteration(iteration);
		return save(suite);
	}

	/**
	 * @return a new automated suite of the test suite's automated tests, saved
	 */
	default AutomatedSuite createNewSuiteWithLinkToTestSuite(TestSuite testSuite) {
		AutomatedSuite suite = new AutomatedSuite();
		suite.setTestSuite(testSuite);
		return save(suite);
	}
}
