package org.bravibex.tm.exception;

/**
 * The project is bound to no bug tracker.
 */
public class NoBugTrackerBindingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need not declare it; the message is fixed.
	 */
	public NoBugTrackerBindingException() {
		super("The project is not bound to a bug tracker");
	}
}
