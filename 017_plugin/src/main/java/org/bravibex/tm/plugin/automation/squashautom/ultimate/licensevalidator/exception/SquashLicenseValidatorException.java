package org.bravibex.tm.plugin.automation.squashautom.ultimate.licensevalidator.exception;

/**
 * This exception will be thrown if the Validation license process encounters an error.
 *
 *
 */
public class SquashLicenseValidatorException extends RuntimeException {

	// -------------------------------------------------
	// ------- constructors

	public SquashLicenseValidatorException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause so it reaches the stack trace.
	 */
	public SquashLicenseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}

	// ------ end constructors

}
