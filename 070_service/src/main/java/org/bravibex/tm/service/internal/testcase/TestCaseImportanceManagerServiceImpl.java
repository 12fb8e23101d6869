package org.bravibex.tm.service.internal.testcase;

import java.util.Set;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.testcase.TestCaseImportanceManagerService;

/**
 * Every call leaves the given test cases unchanged, whatever set it gets, including an empty or
 * null one.
 */
@Service
public class TestCaseImportanceManagerServiceImpl implements TestCaseImportanceManagerService {

	/**
	 * An importance follows from the requirements that a test case verifies, and only when it is
	 * automatic: the core maps no automatic importance (TEST_CASE.IMPORTANCE_AUTO) nor requirement
	 * coverage yet, so a test case's importance stays the one that was set.
	 */
	@Override
	public void changeImportanceIfCallStepAddedToTestCases(Set<TestCase> calledTestCases) {
		// nothing is automatic yet, see above
	}
}
