package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class DatabaseConnectionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DatabaseConnectionException() {
		super();
	}

	public DatabaseConnectionException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying error as the cause, along with its stack trace.
	 */
	public DatabaseConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
