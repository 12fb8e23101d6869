package org.bravibex.csp.core.bugtracker.core;

/**
 * The translation keys of the labels that a connector gives the fields of its credentials form.
 */
public enum AuthenticationFieldsTranslationKeys {
	PASSWORD("authentication.password"),
	TOKEN("authentication.token");

	public final String key;

	AuthenticationFieldsTranslationKeys(String key) {
		this.key = key;
	}
}
