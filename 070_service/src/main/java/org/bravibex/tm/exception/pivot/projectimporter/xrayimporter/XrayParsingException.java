package org.bravibex.tm.exception.pivot.projectimporter.xrayimporter;

/** An Xray export file could not be read (not well formed, or not valid against the import schema). */
public class XrayParsingException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * The message is the cause's message; a null cause throws NullPointerException here.
	 */
	public XrayParsingException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
