package org.bravibex.tm.bugtracker.advanceddomain.exception;

/**
 * A search of an issue to attach lacks what the connector searches by.
 */
public class InvalidRemoteIssueSearchRequestException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so connectors may throw it from a search without declaring it.
	 */
	public InvalidRemoteIssueSearchRequestException(String message) {
		super(message);
	}

	public InvalidRemoteIssueSearchRequestException(String message, Throwable cause) {
		super(message, cause);
	}
}
