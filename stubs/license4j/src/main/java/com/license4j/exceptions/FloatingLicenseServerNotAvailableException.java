package com.license4j.exceptions;

public class FloatingLicenseServerNotAvailableException extends Exception {

	private static final long serialVersionUID = 1L;

	public FloatingLicenseServerNotAvailableException(String message) {
		super(message);
	}
}
