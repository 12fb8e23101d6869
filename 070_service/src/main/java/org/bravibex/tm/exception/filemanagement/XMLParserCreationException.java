package org.bravibex.tm.exception.filemanagement;

/** An XML stream reader could not be created. */
public class XMLParserCreationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked; the reader's own failure is kept as the cause.
	 */
	public XMLParserCreationException(String message, Throwable cause) {
		super(message, cause);
	}
}
