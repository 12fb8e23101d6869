package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class RequiredChangesetMissingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RequiredChangesetMissingException() {
		super();
	}

	/**
	 * The message is the only detail kept; no field holds which changeset is missing.
	 */
	public RequiredChangesetMissingException(String message) {
		super(message);
	}

	public RequiredChangesetMissingException(String message, Throwable cause) {
		super(message, cause);
	}
}
