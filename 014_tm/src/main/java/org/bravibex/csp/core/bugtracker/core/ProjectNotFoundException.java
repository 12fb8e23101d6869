package org.bravibex.csp.core.bugtracker.core;

/**
 * The bug tracker holds no project of the given name or key; the message is the one shown to the user.
 */
public class ProjectNotFoundException extends BugTrackerRemoteException {

	private static final long serialVersionUID = 1L;

	/**
	 * With no argument, the user sees this fixed English text whatever the locale.
	 */
	public ProjectNotFoundException() {
		super("Project not found", null);
	}

	public ProjectNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProjectNotFoundException(Throwable cause) {
		super(cause);
	}
}
