package org.bravibex.tf2.squash.testplan.library.model;

/**
 * The test plan cannot be run as it is: a parameter is missing or wrong.
 */
public class InvalidTestPlanException extends RuntimeException {

	public InvalidTestPlanException(String message) {
		super(message);
	}

	public InvalidTestPlanException(String message, Throwable cause) {
		super(message, cause);
	}
}
