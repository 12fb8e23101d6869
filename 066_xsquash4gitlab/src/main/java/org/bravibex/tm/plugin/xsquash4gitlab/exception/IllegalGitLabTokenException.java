/*
 * Rejects a GitLab secret token that has characters other than printable ASCII.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

public class IllegalGitLabTokenException extends IllegalArgumentException {

	public IllegalGitLabTokenException() {
		super("The configured GitLab secret token should only contain printable ASCII characters.");
	}
}
