/*
 * Validation exception for YAML parsing failures, keeping the cause plus a caller-chosen i18n key
 * and its message arguments.
 */
package org.bravibex.tm.plugin.zalmetec.exception;

import org.bravibex.tm.api.plugin.PluginValidationException;

public class YAMLParseException extends PluginValidationException {

	private final String i18nKey;

	/**
	 * Exposed through messageArgs() rather than as i18n parameters.
	 */
	private final Object[] messageArgs;

	public YAMLParseException(String i18nKey, Object[] messageArgs, String message, Throwable cause) {
		super(message, cause);
		this.i18nKey = i18nKey;
		this.messageArgs = messageArgs;
	}

	@Override
	public String getI18nKey() {
		return i18nKey;
	}

	public Object[] messageArgs() {
		return messageArgs;
	}
}
