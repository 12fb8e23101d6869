package org.bravibex.tm.plugin.result.publisher.premium.licensevalidator.exception;

/**
 * Unchecked, so callers need not declare it. shutDownApp always ends by throwing it.
 */
public class SquashLicenseValidatorException extends RuntimeException {

	public SquashLicenseValidatorException(String message) {
		super(message);
	}

	public SquashLicenseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}

}
