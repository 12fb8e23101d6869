package org.bravibex.tm.plugin.zalmetec;

import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

public final class LocaleWithFallback {

	private LocaleWithFallback() {
	}

	/**
	 * Safely resolve the locale of the current request.
	 * Falls back to this JVM default locale, if no request is available (e.g. called from a scheduled job).
	 *
	 * @return the locale of the current request or this JVM default if there is none
	 */
	public static Locale getLocaleWithFallback() {
		// Falls back only on IllegalStateException; any other failure still propagates.
		try {
			return LocaleContextHolder.getLocale();
		}
		catch (IllegalStateException e) {
			// If we don't manage it, then fallback on the default
			LOGGER.debug("No request context available, falling back to JVM default locale.", e);
			return Locale.getDefault();
		}
	}

	/**
	 * Declared after the method, but static initialisation has finished before any call reaches
	 * it.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(LocaleWithFallback.class);
}
