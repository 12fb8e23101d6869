package com.license4j.exceptions;

public class LicenseSecurityException extends Exception {

	private static final long serialVersionUID = 1L;

	public LicenseSecurityException(String message) {
		super(message);
	}
}
