package org.bravibex.tm.plugin.workflow.automjira.helpers;

import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;

/**
 * The locale of the current request, else the default one (no request, as in the synchronisation's thread).
 */
public final class LocaleWithFallback {

	private LocaleWithFallback() {
	}

	public static Locale getLocaleWithFallback() {
		// Reads the locale bound to the current thread, so a thread outside a request gets no
		// request's locale.
		Locale locale = LocaleContextHolder.getLocale();
		return locale != null ? locale : Locale.getDefault();
	}
}
