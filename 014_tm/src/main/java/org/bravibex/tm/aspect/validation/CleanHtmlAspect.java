package org.bravibex.tm.aspect.validation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.bravibex.tm.core.foundation.sanitizehtml.HTMLSanitizeUtils;

/**
 * Cleans the rich text that a {@link org.bravibex.tm.core.foundation.annotation.CleanHtml} getter
 * returns of unsafe markup. The code woven at build time calls it through {@link #aspectOf()}.
 */
public final class CleanHtmlAspect {

	private static final CleanHtmlAspect INSTANCE = new CleanHtmlAspect();

	private CleanHtmlAspect() {
	}

	public static CleanHtmlAspect aspectOf() {
		return INSTANCE;
	}

	public Object aroundCleanHtmlMethodExecution(ProceedingJoinPoint joinPoint) {
		Object value;
		try {
			value = joinPoint.proceed();
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable t) {
			throw new IllegalStateException(t);
		}
		// Only String results are cleaned; null and other types pass unchanged.
		return value instanceof String html ? HTMLSanitizeUtils.cleanHtml(html) : value;
	}
}
