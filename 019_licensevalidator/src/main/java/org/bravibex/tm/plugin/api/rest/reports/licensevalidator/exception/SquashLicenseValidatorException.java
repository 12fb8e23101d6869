/*
 * Unchecked exception thrown when license validation fails and the application shuts down; it
 * carries a message and optionally a cause.
 */
package org.bravibex.tm.plugin.api.rest.reports.licensevalidator.exception;

public class SquashLicenseValidatorException extends RuntimeException{

	private static final long serialVersionUID = 4110417187077644777L;

	public SquashLicenseValidatorException(String message) {
		super(message);
	}

	public SquashLicenseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}

}
