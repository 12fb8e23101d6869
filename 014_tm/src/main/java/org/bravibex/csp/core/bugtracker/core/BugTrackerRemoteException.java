package org.bravibex.csp.core.bugtracker.core;

/**
 * The remote bug tracker refused or failed a request; the message is the one shown to the user.
 */
public class BugTrackerRemoteException extends BugTrackerManagerException {

	private static final long serialVersionUID = 1L;

	public BugTrackerRemoteException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * With no message of its own, RuntimeException uses the cause's toString, or null when there
	 * is no cause.
	 */
	public BugTrackerRemoteException(Throwable cause) {
		super(cause);
	}
}
