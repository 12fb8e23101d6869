package org.bravibex.tm.rest.test.plan.retriever.library.exception;

/**
 * A parameter of a trigger request that cannot be used.
 */
public class InvalidParameterException extends Exception {

	/**
	 * The message reaches the client as the default message of the refusal.
	 */
	public InvalidParameterException(String message) {
		super(message);
	}
}
