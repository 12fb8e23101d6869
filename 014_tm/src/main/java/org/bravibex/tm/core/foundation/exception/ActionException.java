package org.bravibex.tm.core.foundation.exception;

/**
 * An action the user asked for could not be carried out. Subclasses name the i18n key of the message shown to the
 * user, and the arguments of that message.
 */
public class ActionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ActionException() {
		super();
	}

	public ActionException(String message) {
		super(message);
	}

	public ActionException(String message, Throwable cause) {
		super(message, cause);
	}

	public ActionException(Throwable cause) {
		super(cause);
	}

	/**
	 * Null here: a plain ActionException names no key, so subclasses override this to show a
	 * message.
	 */
	public String getI18nKey() {
		return null;
	}

	public Object[] messageArgs() {
		return new Object[0];
	}
}
