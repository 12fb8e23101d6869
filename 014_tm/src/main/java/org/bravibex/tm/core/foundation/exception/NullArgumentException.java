package org.bravibex.tm.core.foundation.exception;

/**
 * A required argument was null.
 */
public class NullArgumentException extends IllegalArgumentException {

	private static final long serialVersionUID = 1L;

	public NullArgumentException(String argumentName) {
		// Extends IllegalArgumentException, so handlers of that exception catch it too.
		super(argumentName + " must not be null");
	}
}
