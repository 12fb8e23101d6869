package org.bravibex.tm.exception.pivot.projectimporter.pivotimporter;

/** A file of a pivot archive that cannot be imported: the import stops. */
public class CouldNotImportFileException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public CouldNotImportFileException(String message) {
		super(message);
	}

	/**
	 * Keeps the failure that made the file unreadable as the cause.
	 */
	public CouldNotImportFileException(String message, Throwable cause) {
		super(message, cause);
	}
}
