package org.bravibex.tm.rest.test.plan.retriever.library.jackson.model;

/**
 * The answer to a trigger request: the UUID of the automated suite made for the run, and the tests to run.
 */
public class AutomatedTestPlanDTO {

	private final String suiteId;

	private final ExecutionOrderDTO executionOrder;

	/**
	 * Both are set once. The list inside the execution order stays mutable.
	 */
	public AutomatedTestPlanDTO(String suiteId, ExecutionOrderDTO executionOrder) {
		this.suiteId = suiteId;
		this.executionOrder = executionOrder;
	}

	public String getSuiteId() {
		return suiteId;
	}

	public ExecutionOrderDTO getExecutionOrder() {
		return executionOrder;
	}
}
