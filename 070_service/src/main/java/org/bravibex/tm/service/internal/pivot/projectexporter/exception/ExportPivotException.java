/*
 * Unchecked exception for export failures, so throwing methods need not declare it.
 */
package org.bravibex.tm.service.internal.pivot.projectexporter.exception;

public class ExportPivotException extends RuntimeException {

	private static final long serialVersionUID = -5783245873224850124L;

	public ExportPivotException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the wrapped throwable as the cause.
	 */
	public ExportPivotException(String msg, Throwable t) {
		super(msg, t);
	}

}
