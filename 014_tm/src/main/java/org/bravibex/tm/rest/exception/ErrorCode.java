package org.bravibex.tm.rest.exception;

/**
 * Codes of the errors that the REST API reports.
 */
public enum ErrorCode {
	/**
	 * Carried by ProjectionFieldsParsingException, so callers can tell the cases apart by code
	 * instead of by message.
	 */
	FIELDS_SYNTAX_ERROR,
	FIELDS_WILDCARD_SYNTAX_ERROR,
	FIELDS_DOT_SYNTAX_ERROR,
	FIELDS_DEPTH_LIMIT_EXCEEDED
}
