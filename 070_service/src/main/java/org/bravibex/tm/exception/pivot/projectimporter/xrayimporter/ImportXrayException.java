package org.bravibex.tm.exception.pivot.projectimporter.xrayimporter;

/** The Xray import failure under the name that the importer's code uses. */
public class ImportXrayException extends org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.exception.ImportXrayException {
	private static final long serialVersionUID = 1L;

	/**
	 * Messages and causes pass unchanged to the superclass of the same name.
	 */
	public ImportXrayException(String msg) {
		super(msg);
	}

	public ImportXrayException(String msg, Throwable t) {
		super(msg, t);
	}
}
