package org.bravibex.tm.plugin.workflow.automjira.licensevalidator.exception;

/**
 * Standard unchecked exception to report errors related to licenses
 *
 */
public class SquashLicenseValidatorException extends RuntimeException {

	/**
	 * Fixed so that serialized instances stay compatible as long as the class shape does.
	 */
	private static final long serialVersionUID = 4110417187077644777L;

	public SquashLicenseValidatorException(String message) {
		super(message);
	}

	public SquashLicenseValidatorException(String message, Throwable cause) {
		super(message, cause);
	}
}
