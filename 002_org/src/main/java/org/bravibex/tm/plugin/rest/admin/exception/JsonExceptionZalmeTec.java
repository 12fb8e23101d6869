package org.bravibex.tm.plugin.rest.admin.exception;

/**
 * The JSON body of a synchronisation route's error: the kind of the error and its message.
 */
public class JsonExceptionZalmeTec {

	private final String exception;

	private final String message;

	/**
	 * Both values are stored as given, with no check, so either one can be null in the body.
	 */
	public JsonExceptionZalmeTec(String exception, String message) {
		this.exception = exception;
		this.message = message;
	}

	public String getException() {
		return exception;
	}

	public String getMessage() {
		return message;
	}
}
