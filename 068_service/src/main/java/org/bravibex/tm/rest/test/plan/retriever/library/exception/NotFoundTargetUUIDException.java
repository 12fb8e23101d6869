package org.bravibex.tm.rest.test.plan.retriever.library.exception;

/**
 * The target UUID of a trigger request names no iteration or test suite.
 */
public class NotFoundTargetUUIDException extends InvalidParameterException {

	/**
	 * A subclass of InvalidParameterException, so catching that one catches this too; the
	 * controller tests for it to reject the targetUUID field.
	 */
	public NotFoundTargetUUIDException() {
		super("No iteration or test suite has this UUID");
	}
}
