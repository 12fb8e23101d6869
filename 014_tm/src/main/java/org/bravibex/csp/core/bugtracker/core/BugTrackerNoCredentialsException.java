package org.bravibex.csp.core.bugtracker.core;

/**
 * The bug tracker refused the credentials, or there were none; the message is the one shown to the user.
 */
public class BugTrackerNoCredentialsException extends BugTrackerRemoteException {

	private static final long serialVersionUID = 1L;

	/**
	 * This is on the remote branch, so a catch of BugTrackerRemoteException also takes refused
	 * credentials.
	 */
	public BugTrackerNoCredentialsException(String message, Throwable cause) {
		super(message, cause);
	}
}
