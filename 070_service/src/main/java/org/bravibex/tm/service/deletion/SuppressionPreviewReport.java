package org.bravibex.tm.service.deletion;

import java.util.Locale;

import org.springframework.context.MessageSource;

/**
 * A warning shown to a user before a deletion: what deleting the chosen nodes would also touch.
 */
public interface SuppressionPreviewReport {

	/** The warning, in the given language. */
	String toString(MessageSource messageSource, Locale locale);
}
