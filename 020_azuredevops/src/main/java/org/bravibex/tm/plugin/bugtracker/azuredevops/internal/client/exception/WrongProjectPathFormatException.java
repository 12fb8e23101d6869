package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.exception;

import org.bravibex.csp.core.bugtracker.core.BugTrackerRemoteException;

/**
 * A project path is not of the form {@code <organization>/<project>}.
 */
public class WrongProjectPathFormatException extends BugTrackerRemoteException {

	private static final long serialVersionUID = 1L;

	public final String projectPath;

	public WrongProjectPathFormatException(String projectPath) {
		// The path is quoted so that an empty or blank path still shows in the message.
		super("Wrong project path '%s': expected <organization>/<project>.".formatted(projectPath), null);
		this.projectPath = projectPath;
	}
}
