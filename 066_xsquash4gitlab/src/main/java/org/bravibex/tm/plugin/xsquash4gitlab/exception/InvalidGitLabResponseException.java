/*
 * An unchecked exception carrying only a message, for GitLab responses the code cannot accept.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

public class InvalidGitLabResponseException extends RuntimeException {
	private static final long serialVersionUID = 4023453430901996312L;

	public InvalidGitLabResponseException(String message) {
		super(message);
	}

}
