package org.bravibex.tm.service.internal.display.dto.aiserver;

/**
 * The options of an AI server, stored as JSON on the server.
 */
public abstract class AbstractAiServerConfiguration {

	/** In seconds. */
	private Integer timeout;

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}
}
