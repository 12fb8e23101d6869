package com.license4j.exceptions;

public class FloatingLicenseNotAvailableException extends Exception {

	private static final long serialVersionUID = 1L;

	public FloatingLicenseNotAvailableException(String message) {
		super(message);
	}
}
