package org.bravibex.csp.core.bugtracker.core;

/**
 * A connector was given credentials of a protocol it does not support.
 */
public class UnsupportedAuthenticationModeException extends BugTrackerManagerException {

	private static final long serialVersionUID = 1L;

	/**
	 * The protocol is concatenated as given, so a null one shows as "null".
	 */
	public UnsupportedAuthenticationModeException(String protocol) {
		super("Unsupported authentication protocol: " + protocol);
	}
}
