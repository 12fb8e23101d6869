/*
 * Unchecked exception for license validation failures, thrown by shutDownApp after it closes the
 * application context.
 */
package org.bravibex.tm.plugin.workspace.actionword.licensevalidator.exception;

public class SquashLicenseValidatorException extends RuntimeException {

	public SquashLicenseValidatorException(String message) {
		super(message);
	}

	public SquashLicenseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}

}
