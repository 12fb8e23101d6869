package org.bravibex.csp.core.bugtracker.core;

/**
 * The bug tracker refused the credentials, with the connector's own explanation as the message.
 */
public class BugTrackerNoCredentialsDetailedException extends BugTrackerNoCredentialsException {

	private static final long serialVersionUID = 1L;

	/**
	 * As a subclass, it is also caught by handlers of BugTrackerNoCredentialsException.
	 */
	public BugTrackerNoCredentialsDetailedException(String message, Throwable cause) {
		super(message, cause);
	}
}
