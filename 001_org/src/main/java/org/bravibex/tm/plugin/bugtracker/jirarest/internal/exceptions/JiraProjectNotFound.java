package org.bravibex.tm.plugin.bugtracker.jirarest.internal.exceptions;

/**
 * No project of the Jira server has the key, id or name that was looked for.
 */
public class JiraProjectNotFound extends RuntimeException {

	private final String projectIdentifier;

	public JiraProjectNotFound(String projectIdentifier) {
		// The identifier is also the message, so a log shows which project was looked for.
		super(projectIdentifier);
		this.projectIdentifier = projectIdentifier;
	}

	public String getProjectIdentifier() {
		return projectIdentifier;
	}
}
