package org.bravibex.tm.exception.user;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * A single-use password could not be issued: cloud mode is off, the internal authentication provider is disabled, the
 * user is unknown or belongs to the infrastructure admin group.
 */
public class SingleUsePasswordGenerationException extends ActionException {

	private static final long serialVersionUID = 1L;

	public SingleUsePasswordGenerationException(String message) {
		// One exception covers every refusal reason; the caller's message tells which one applied.
		super(message);
	}
}
