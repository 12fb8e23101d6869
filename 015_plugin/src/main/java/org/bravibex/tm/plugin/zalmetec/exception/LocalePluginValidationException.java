/*
 * Validation exception whose message text doubles as its i18n key, so callers must construct it
 * with a key rather than readable prose.
 */
package org.bravibex.tm.plugin.zalmetec.exception;

import org.bravibex.tm.api.plugin.PluginValidationException;

public class LocalePluginValidationException extends PluginValidationException {

	private static final long serialVersionUID = -4591217332255196801L;

	public LocalePluginValidationException(String message) {
		super(message);
	}

	/**
	 * Returns the constructor's message unchanged, making that message the lookup key.
	 */
	public String getI18nKey() {
		return this.getMessage();
	}
}
