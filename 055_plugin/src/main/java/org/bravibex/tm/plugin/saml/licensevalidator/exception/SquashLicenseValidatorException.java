package org.bravibex.tm.plugin.saml.licensevalidator.exception;

/**
 * The licence does not hold: the program shuts down.
 */
public class SquashLicenseValidatorException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SquashLicenseValidatorException(String message) {
		super(message);
	}
}
