package org.bravibex.tm.exception.pivot.projectimporter.pivotimporter;

/** An archive imported into one project names several bug trackers, while a project has one. */
public class MultipleBugtrackerImportException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Fixed message; it carries no names of the trackers found.
	 */
	public MultipleBugtrackerImportException() {
		super("A pivot archive imported into one project may name one bug tracker only");
	}
}
