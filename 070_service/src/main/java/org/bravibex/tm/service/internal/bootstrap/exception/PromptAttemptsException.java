package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class PromptAttemptsException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * This form leaves getMessage() null, so toString() shows only the class name.
	 */
	public PromptAttemptsException() {
		super();
	}

	public PromptAttemptsException(String message) {
		super(message);
	}

	public PromptAttemptsException(String message, Throwable cause) {
		super(message, cause);
	}
}
