package org.bravibex.tf2.squash.testplan.library.application;

/**
 * A message of the workflow could not be built from the test plan.
 */
public class MessageBuildException extends RuntimeException {

	public MessageBuildException(String message, Throwable cause) {
		super(message, cause);
	}
}
