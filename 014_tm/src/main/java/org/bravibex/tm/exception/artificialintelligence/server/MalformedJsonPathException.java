package org.bravibex.tm.exception.artificialintelligence.server;

import org.bravibex.tm.core.foundation.exception.ActionException;

/**
 * A JSON path given for an AI server does not parse.
 */
public class MalformedJsonPathException extends ActionException {

	private static final long serialVersionUID = 1L;

	public MalformedJsonPathException() {
		// The message names no path, so the offending expression is not shown to the user.
		super("The JSON path is malformed");
	}

	@Override
	public String getI18nKey() {
		return "sqtm-core.exception.ai-server.malformed-json-path";
	}
}
