package org.bravibex.tm.core.foundation.i18n;

/**
 * Something, such as an error, whose text the program shows in the user's language: the key of its message.
 */
public interface Internationalizable {

	String getI18nKey();
}
