package org.bravibex.tm.service.internal.bootstrap.exception;

/**
 * The database update at start cannot go on.
 */
public class RequiredRoleForMariaDbSequencesMissingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RequiredRoleForMariaDbSequencesMissingException() {
		super();
	}

	/**
	 * Unchecked like the other start-up exceptions. A message and a cause are both optional.
	 */
	public RequiredRoleForMariaDbSequencesMissingException(String message) {
		super(message);
	}

	public RequiredRoleForMariaDbSequencesMissingException(String message, Throwable cause) {
		super(message, cause);
	}
}
