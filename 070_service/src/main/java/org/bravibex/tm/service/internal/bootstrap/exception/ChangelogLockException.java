package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class ChangelogLockException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so start-up code can throw it without a throws clause.
	 */
	public ChangelogLockException() {
		super();
	}

	public ChangelogLockException(String message) {
		super(message);
	}

	public ChangelogLockException(String message, Throwable cause) {
		super(message, cause);
	}
}
