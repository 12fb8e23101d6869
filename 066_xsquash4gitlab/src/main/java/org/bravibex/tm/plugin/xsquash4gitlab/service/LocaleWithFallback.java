package org.bravibex.tm.plugin.xsquash4gitlab.service;

import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

/**
 * Resolves the current locale, falling back to the JVM default locale when no request context is available.
 */
public final class LocaleWithFallback {

    /**
     * Falls back to the JVM default locale when LocaleContextHolder throws IllegalStateException.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(LocaleWithFallback.class);

    private LocaleWithFallback() {
    }

    /**
     * The exception is only logged at debug level, since a missing request context is an expected
     * case here.
     */
    public static Locale getLocaleWithFallback() {
        try {
            return LocaleContextHolder.getLocale();
        } catch (IllegalStateException e) {
            LOGGER.debug("No request context available, falling back to JVM default locale.", e);
            return Locale.getDefault();
        }
    }
}
