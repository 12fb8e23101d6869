package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class DatabaseVersionAheadOfSquashException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Extends RuntimeException, so no caller has to declare it. This form carries no message.
	 */
	public DatabaseVersionAheadOfSquashException() {
		super();
	}

	public DatabaseVersionAheadOfSquashException(String message) {
		super(message);
	}

	public DatabaseVersionAheadOfSquashException(String message, Throwable cause) {
		super(message, cause);
	}
}
