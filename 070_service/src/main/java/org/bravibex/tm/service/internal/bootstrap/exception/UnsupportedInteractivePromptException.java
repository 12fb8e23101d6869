package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class UnsupportedInteractivePromptException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so it can leave the start-up update without a throws clause on every caller.
	 */
	public UnsupportedInteractivePromptException() {
		super();
	}

	public UnsupportedInteractivePromptException(String message) {
		super(message);
	}

	public UnsupportedInteractivePromptException(String message, Throwable cause) {
		super(message, cause);
	}
}
