/*
 * Unchecked exception for REST calls that fail for technical reasons, with or without a cause.
 */
package org.bravibex.tm.plugin.testautomation.squashautom.commons.httpclient;

public class ClientRuntimeException extends RuntimeException {

	public ClientRuntimeException(String message) {
		super(message);
	}

	public ClientRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
