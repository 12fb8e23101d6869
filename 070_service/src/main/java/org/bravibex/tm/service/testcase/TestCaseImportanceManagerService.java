package org.bravibex.tm.service.testcase;

import java.util.Set;

import org.bravibex.tm.domain.testcase.TestCase;

public interface TestCaseImportanceManagerService {
	/**
	 * The given test cases are the ones that the added call steps call.
	 */
	void changeImportanceIfCallStepAddedToTestCases(Set<TestCase> calledTestCases);
}
