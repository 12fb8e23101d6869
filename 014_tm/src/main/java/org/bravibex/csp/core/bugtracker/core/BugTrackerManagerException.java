package org.bravibex.csp.core.bugtracker.core;

/**
 * A bug tracker could not be reached or refused the request.
 */
public class BugTrackerManagerException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * It is unchecked, so connector methods throw it and its subclasses without declaring them.
	 */
	public BugTrackerManagerException(String message) {
		super(message);
	}

	public BugTrackerManagerException(String message, Throwable cause) {
		super(message, cause);
	}

	public BugTrackerManagerException(Throwable cause) {
		super(cause);
	}
}
