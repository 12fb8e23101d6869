package org.bravibex.tm.exception.artificialintelligence.server;

/**
 * A request to the AI server could not be made or answered.
 */
public class AiServerCouldNotExecuteRequestException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AiServerCouldNotExecuteRequestException(String message) {
		// The caller's message is kept as is; no cause is attached.
		super(message);
	}
}
