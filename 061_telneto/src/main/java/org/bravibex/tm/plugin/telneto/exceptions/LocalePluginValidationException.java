package org.bravibex.tm.plugin.telneto.exceptions;

import org.bravibex.tm.api.plugin.PluginValidationException;

/**
 * A configuration refused, with a message already in the user's language.
 */
public class LocalePluginValidationException extends PluginValidationException {

	private static final long serialVersionUID = 1L;

	/**
	 * The message is passed on unchanged, so callers translate it before constructing.
	 */
	public LocalePluginValidationException(String message) {
		super(message);
	}
}
