package org.bravibex.tm.rest.projection.exception;

import org.bravibex.tm.rest.exception.ErrorCode;

/**
 * The {@code fields} request parameter could not be parsed.
 */
public class ProjectionFieldsParsingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Lets a handler pick the answer without parsing the message. The constructor does not check
	 * it for null.
	 */
	private final ErrorCode errorCode;

	public ProjectionFieldsParsingException(String message, ErrorCode errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}
}
