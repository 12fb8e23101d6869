package org.bravibex.tm.core.foundation.i18n;

/**
 * Something, such as an error, whose text the program shows in the user's language: the key of its message.
 */
public interface Internationalizable {

	String getI18nKey();

	/**
	 * @return the arguments of its message; none by default
	 */
	default Object[] messageArgs() {
		// Returns a new empty array on each call.
		return new Object[0];
	}
}
