package org.bravibex.tm.plugin.rest.admin.exception;

/**
 * The JSON body of an admin route's error: the exception's class and message.
 */
public class JsonExceptionAdmin {

	private final String exception;

	private final String message;

	public JsonExceptionAdmin(Exception e) {
		this.exception = e.getClass().getName();
		// The class name is fully qualified. The message is null when the exception carries none.
		this.message = e.getMessage();
	}

	public String getException() {
		return exception;
	}

	public String getMessage() {
		return message;
	}
}
