/*
 * Unchecked exception that shutDownApp throws after closing the application context when license
 * validation fails.
 */
package org.bravibex.tm.plugin.automation.squashautom.premium.licensevalidator.exception;

public class SquashLicenseValidatorException extends RuntimeException {

	public SquashLicenseValidatorException(String message) {
		super(message);
	}

	public SquashLicenseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}

}
