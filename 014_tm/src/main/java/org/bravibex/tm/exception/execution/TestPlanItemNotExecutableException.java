package org.bravibex.tm.exception.execution;

/**
 * A test plan item that can't be run: its test case was deleted.
 */
public class TestPlanItemNotExecutableException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public TestPlanItemNotExecutableException(String message) {
		// The message comes from the caller; no cause is chained.
		super(message);
	}
}
