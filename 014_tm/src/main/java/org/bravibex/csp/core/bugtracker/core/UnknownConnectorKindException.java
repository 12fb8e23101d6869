package org.bravibex.csp.core.bugtracker.core;

/**
 * No loaded plug-in serves the bug trackers of a kind.
 */
public class UnknownConnectorKindException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * This is not a BugTrackerManagerException, so handlers of bug-tracker failures do not catch
	 * it.
	 */
	public UnknownConnectorKindException(String kind) {
		super("No registered BugTrackerConnectorProvider is of type '" + kind + "'");
	}
}
