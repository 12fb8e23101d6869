package org.bravibex.tm.service.internal.denormalizedField;

import org.bravibex.tm.domain.execution.Execution;
import org.bravibex.tm.domain.testcase.TestCase;

/**
 * Keeps on an execution the custom field values of its test case as they were when it ran.
 */
public interface PrivateDenormalizedFieldValueService {

	/**
	 * Copies the values bound to the source test case onto the execution.
	 */
	void createAllDenormalizedFieldValues(TestCase sourceTestCase, Execution execution);

	/** The steps of an execution are not kept: there are no step values to keep. */
	void createAllDenormalizedFieldValuesForSteps(Execution execution);
}
