package org.bravibex.tm.plugin.redminereq.exceptions;

/**
 * A synchronisation could not run.
 */
public class SynchronizationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so callers need neither declare nor catch it.
	 */
	public SynchronizationException(String message) {
		super(message);
	}
}
