package com.license4j;

/**
 * Stand-in for license4j's licence (see {@link LicenseValidator}): the outcome of a validation.
 */
public class License {

	private final ValidationStatus validationStatus;

	License(ValidationStatus validationStatus) {
		this.validationStatus = validationStatus;
	}

	public ValidationStatus getValidationStatus() {
		return validationStatus;
	}

	public LicenseText getLicenseText() {
		return new LicenseText();
	}
}
