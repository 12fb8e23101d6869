package org.bravibex.tm.domain.bdd;

import java.util.Locale;

/**
 * The languages of the BDD scripts and of the AI prompts.
 */
public enum SupportedLanguage {
	ENGLISH(Locale.ENGLISH),
	FRENCH(Locale.FRENCH),
	GERMAN(Locale.GERMAN),
	/**
	 * Built from the language code, since Locale has no Spanish constant.
	 */
	SPANISH(Locale.of("es"));

	private final Locale locale;

	SupportedLanguage(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}
}
