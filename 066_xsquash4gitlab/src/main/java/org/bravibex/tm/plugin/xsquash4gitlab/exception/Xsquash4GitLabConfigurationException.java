/*
 * Unchecked exception for plugin configuration problems, taking a message and an optional cause.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

public class Xsquash4GitLabConfigurationException extends RuntimeException {
	public Xsquash4GitLabConfigurationException(String message) {
		// Delegates with a null cause.
		this(message, null);
	}

	public Xsquash4GitLabConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
