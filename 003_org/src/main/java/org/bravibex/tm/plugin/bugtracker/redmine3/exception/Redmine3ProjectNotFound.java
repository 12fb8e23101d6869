/*
 * Signals that a project could not be found, optionally keeping its identifier and a cause for
 * building the message.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.exception;

/**
 *
 * Exception raised when a project is not found.
 *
 */

public class Redmine3ProjectNotFound extends RuntimeException {

	private static final long serialVersionUID = 3508175006042727594L;

	/**
	 * Stays null with the no-argument constructor, and the exception handler then resolves its
	 * message without arguments.
	 */
	private String projectIdentifier;

	public Redmine3ProjectNotFound() {
		super();
	}

	public Redmine3ProjectNotFound(final String identifier) {
		super();
		projectIdentifier = identifier;
	}

	public Redmine3ProjectNotFound(final String identifier, final Throwable cause) {
		super(cause);
		projectIdentifier = identifier;
	}

	public String getProjectIdentifier() {
		return projectIdentifier;
	}
	
}
