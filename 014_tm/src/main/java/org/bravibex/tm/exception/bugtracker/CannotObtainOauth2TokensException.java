package org.bravibex.tm.exception.bugtracker;

/**
 * The OAuth 2 server of a bug tracker did not hand out the tokens asked for.
 */
public class CannotObtainOauth2TokensException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CannotObtainOauth2TokensException(String message) {
		super(message);
	}

	/**
	 * Keep the cause when one exists, so its stack trace is not lost.
	 */
	public CannotObtainOauth2TokensException(String message, Throwable cause) {
		super(message, cause);
	}
}
