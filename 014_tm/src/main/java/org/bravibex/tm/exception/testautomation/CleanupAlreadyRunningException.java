package org.bravibex.tm.exception.testautomation;

/** Thrown when an automated suites cleanup is asked for while another one runs. */
public class CleanupAlreadyRunningException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CleanupAlreadyRunningException() {
		// Carries no detail of the running cleanup, only a fixed message.
		super("An automated suites cleanup is already running.");
	}
}
