package org.bravibex.tm.service.testautomation.spi;

/** A setting of the program that is missing or cannot be used as it is. */
public class BadConfiguration extends RuntimeException {

	public BadConfiguration(String message) {
		super(message);
	}

	/**
	 * Keeps the failure that showed the setting unusable as the cause.
	 */
	public BadConfiguration(String message, Throwable cause) {
		super(message, cause);
	}
}
