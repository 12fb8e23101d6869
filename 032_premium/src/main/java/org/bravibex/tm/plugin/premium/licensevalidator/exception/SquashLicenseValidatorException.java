package org.bravibex.tm.plugin.premium.licensevalidator.exception;

/**
 * Thrown when the licence validation fails and the program shuts down.
 */
public class SquashLicenseValidatorException extends RuntimeException {

	private static final long serialVersionUID = 4110417187077644777L;

	public SquashLicenseValidatorException(String message) {
		super(message);
	}
}
