package org.bravibex.csp.core.bugtracker.core;

/**
 * A connector was given credentials of an authentication mode that it does not support.
 */
public class UnsupportedAuthenticationModeException extends BugTrackerManagerException {

	private static final long serialVersionUID = 1L;

	public UnsupportedAuthenticationModeException(String mode) {
		super("Unsupported authentication mode: " + mode);
	}
}
