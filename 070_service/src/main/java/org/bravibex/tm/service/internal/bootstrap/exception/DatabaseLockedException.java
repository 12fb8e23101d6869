package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class DatabaseLockedException extends RuntimeException {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	public DatabaseLockedException() {
		super();
	}

	public DatabaseLockedException(String message) {
		super(message);
	}

	public DatabaseLockedException(String message, Throwable cause) {
		super(message, cause);
	}
}
