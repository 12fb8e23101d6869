package org.bravibex.tm.api.plugin;

/**
 * A plug-in can't be used as it is configured; the message tells the user why.
 */
public class PluginValidationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PluginValidationException(String message) {
		super(message);
	}

	public PluginValidationException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @return the key of the message that tells the user why, none where the message itself does
	 */
	public String getI18nKey() {
		// The base class has no key; subclasses override this and messageArgs to have the message
		// translated.
		return null;
	}

	/** The arguments of the message that the key names; none by default. */
	public Object[] messageArgs() {
		// A new empty array on every call, never null.
		return new Object[0];
	}
}
