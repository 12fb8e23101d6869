/*
 * Plugin validation exception that carries an i18n key and message arguments alongside the message
 * and cause, storing both as given and returning them unchanged.
 */
package org.bravibex.tm.plugin.redminereq.exceptions;

import org.bravibex.tm.api.plugin.PluginValidationException;

public class YAMLParseException extends PluginValidationException {

    private static final long serialVersionUID = -8566269044890920585L;
    private final String i18nKey;
    private final Object[] messageArgs;

    public YAMLParseException(String i18nKey, Object[] messageArgs, String message, Throwable cause) {
        super(message, cause);
        this.i18nKey = i18nKey;
        this.messageArgs = messageArgs;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    public Object[] messageArgs() {
        return messageArgs;
    }
}
