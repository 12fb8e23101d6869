package com.license4j.exceptions;

/**
 * Stand-in for license4j's exception of a licence that does not hold (see com.license4j.LicenseValidator).
 */
public class LicenseSecurityException extends Exception {

	private static final long serialVersionUID = 1L;

	public LicenseSecurityException(String message) {
		super(message);
	}
}
