package org.bravibex.tm.exception.artificialintelligence.server;

/**
 * The AI server refused the stored credentials.
 */
public class AiServerAuthenticationErrorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AiServerAuthenticationErrorException() {
		// Carries no detail of the server's reply; the message is fixed.
		super("The AI server refused the credentials");
	}
}
