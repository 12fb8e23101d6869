package org.bravibex.csp.core.bugtracker.core;

/**
 * The labels of the two fields of a bug tracker's credentials form, by translation key: a connector tells the host
 * which ones its login and password fields take.
 */
public enum AuthenticationFieldsTranslationKeys {
	LOGIN("authentication.login"),
	PASSWORD("authentication.password"),
	TOKEN("authentication.token"),
	ORGANIZATION_NAME("authentication.organization-name");

	/**
	 * The key that the host translates into the field's label.
	 */
	public final String key;

	AuthenticationFieldsTranslationKeys(String key) {
		this.key = key;
	}
}
