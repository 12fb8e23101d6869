/*
 * Signals that an issue lookup failed and keeps the key that was looked up, for use as a message
 * argument.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.exception;

import com.taskadapter.redmineapi.RedmineException;

/**
 *
 * Exception raised when an issue was not found on this bugtracker
 **/

public class Redmine3IssueNotFound extends RuntimeException {

	private static final long serialVersionUID = -2860439392553935021L;

	private String projectIdentifier;

	/**
	 * Adopts the stack trace of the Redmine exception without chaining it, and stores the issue
	 * key in the identifier field.
	 */
	public Redmine3IssueNotFound(String issueKey, RedmineException e) {
		this.setStackTrace(e.getStackTrace());
		this.projectIdentifier = issueKey;
	}

	public Redmine3IssueNotFound(final String identifier) {
		projectIdentifier = identifier;
	}

	public String getProjectIdentifier() {
		return projectIdentifier;
	}
}
