package org.bravibex.tm.rest.test.plan.retriever.library.jackson.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The automated tests to run, in the order of the test plan.
 */
public class ExecutionOrderDTO {

	/**
	 * There is no setter: callers fill this list in place through getTestList.
	 */
	private final List<TestCaseDTO> testList = new ArrayList<>();

	public List<TestCaseDTO> getTestList() {
		return testList;
	}
}
