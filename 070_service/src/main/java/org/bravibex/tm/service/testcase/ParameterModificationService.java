package org.bravibex.tm.service.testcase;

import java.util.List;
import java.util.Map;

import org.bravibex.tm.domain.testcase.ActionTestStep;
import org.bravibex.tm.domain.testcase.Parameter;
import org.bravibex.tm.domain.testcase.TestCase;
import org.bravibex.tm.service.internal.batchimport.Batch;

/**
 * Bulk changes to the parameters of several test cases, as when steps come in by batches of an
 * import.
 */
public interface ParameterModificationService {

	/** Declares on each test case the parameters (${name}) that its new steps use and it lacks. */
	void createParamsForSteps(Map<Long, TestCase> testCasesById, List<Batch<ActionTestStep>> addedStepsBatches);

	/** Declares the new parameters on each test case. */
	void addParametersToTestCases(Map<TestCase, List<Parameter>> parametersByTestCase);
}
