/*
 * Unchecked exception for this plugin that also reports an internationalization key; whatever
 * message or cause it is given, getI18nKey returns the same fixed key and messageArgs returns an
 * empty array, so the localized text takes no arguments.
 */
package org.bravibex.tm.plugin.workflow.automjira.exception;

import org.bravibex.tm.core.foundation.i18n.Internationalizable;

public class AutomJiraException extends RuntimeException implements Internationalizable{

	private static final long serialVersionUID = -7715263070633043453L;

	private static final  String GENERIC_SYNCHRONIZATION_EXCEPTION_KEY = "Erreur sync";

	public AutomJiraException() {
		super();
	}

	public AutomJiraException(String message, Throwable cause) {
		super(message, cause);
	}

	public AutomJiraException(Throwable cause) {
		super(cause);
	}

	public AutomJiraException(String message) {
		super(message);
	}

	@Override
	public String getI18nKey() {
		return AutomJiraException.GENERIC_SYNCHRONIZATION_EXCEPTION_KEY;
	}

	@Override
	public Object[] messageArgs() {
		return new Object[0];
	}
}
