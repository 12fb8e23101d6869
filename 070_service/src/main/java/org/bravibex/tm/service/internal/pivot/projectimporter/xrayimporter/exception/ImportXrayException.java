/*
 * Unchecked exception for import failures, so throwing methods need not declare it.
 */
package org.bravibex.tm.service.internal.pivot.projectimporter.xrayimporter.exception;

public class ImportXrayException extends RuntimeException {
	private static final long serialVersionUID = -3948878617006500086L;

	public ImportXrayException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the wrapped throwable as the cause.
	 */
	public ImportXrayException(String msg, Throwable t) {
		super(msg, t);
	}
}
