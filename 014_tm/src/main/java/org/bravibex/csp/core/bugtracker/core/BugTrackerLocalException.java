package org.bravibex.csp.core.bugtracker.core;

/**
 * A bug-tracker request failed on this side, before reaching the bug tracker (an invalid URL, for example).
 */
public class BugTrackerLocalException extends BugTrackerManagerException {

	private static final long serialVersionUID = 1L;

	/**
	 * This sits beside the remote branch, not under it, so a catch of BugTrackerRemoteException
	 * does not take it.
	 */
	public BugTrackerLocalException(String message, Throwable cause) {
		super(message, cause);
	}

	public BugTrackerLocalException(Throwable cause) {
		super(cause);
	}
}
