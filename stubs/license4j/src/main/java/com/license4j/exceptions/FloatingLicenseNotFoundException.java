package com.license4j.exceptions;

public class FloatingLicenseNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public FloatingLicenseNotFoundException(String message) {
		super(message);
	}
}
