/*
 * Plugin validation failure from YAML parsing, carrying a caller-supplied i18n key and message
 * arguments alongside the plain message and cause.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.exception;

import org.bravibex.tm.api.plugin.PluginValidationException;

public class YAMLParseException extends PluginValidationException {
	private final String i18nKey;
	/**
	 * Transient, so the arguments are lost on serialization and then read as null.
	 */
	private final transient Object[] messageArgs;

	public YAMLParseException(String i18nKey, Object[] messageArgs, String message, Throwable cause) {
		super(message, cause);
		this.i18nKey = i18nKey;
		this.messageArgs = messageArgs;
	}

	@Override
	public String getI18nKey() {
		return i18nKey;
	}

	@Override
	public Object[] messageArgs() {
		return messageArgs;
	}
}
