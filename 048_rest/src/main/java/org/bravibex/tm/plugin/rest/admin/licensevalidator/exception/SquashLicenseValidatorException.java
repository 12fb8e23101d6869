/*
 * Unchecked exception thrown by shutDownApp once license validation has failed and the application
 * context has been closed.
 */
package org.bravibex.tm.plugin.rest.admin.licensevalidator.exception;

public class SquashLicenseValidatorException extends RuntimeException {

	public SquashLicenseValidatorException(String message) {
		super(message);
	}

	public SquashLicenseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}

}
