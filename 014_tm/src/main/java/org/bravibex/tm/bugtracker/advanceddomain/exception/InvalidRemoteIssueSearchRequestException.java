package org.bravibex.tm.bugtracker.advanceddomain.exception;

import org.bravibex.csp.core.bugtracker.core.BugTrackerManagerException;

/**
 * A search for an existing issue lacks a term that the connector's search form requires.
 */
public class InvalidRemoteIssueSearchRequestException extends BugTrackerManagerException {

	private static final long serialVersionUID = 1L;

	public InvalidRemoteIssueSearchRequestException(String message) {
		super(message);
	}
}
