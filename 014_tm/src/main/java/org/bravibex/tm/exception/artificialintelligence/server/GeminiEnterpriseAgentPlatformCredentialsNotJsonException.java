package org.bravibex.tm.exception.artificialintelligence.server;

/**
 * The token of a Gemini Enterprise Agent Platform server is not the JSON of a service account.
 */
public class GeminiEnterpriseAgentPlatformCredentialsNotJsonException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public GeminiEnterpriseAgentPlatformCredentialsNotJsonException() {
		// Raised when the key is not that JSON; the message tells the user what to supply instead.
		super("For Gemini Enterprise Agent Platform, the API key must be the JSON of a service account");
	}
}
