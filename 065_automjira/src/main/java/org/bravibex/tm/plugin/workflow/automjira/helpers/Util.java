package org.bravibex.tm.plugin.workflow.automjira.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers: the locale of messages, an iterable as a list.
 */
public final class Util {

	private Util() {
	}

	public static Locale getLocale() {
		return LocaleWithFallback.getLocaleWithFallback();
	}

	public static <T> List<T> toList(Iterable<T> iterable) {
		List<T> list = new ArrayList<>();
		// A null iterable gives an empty list instead of an exception; the list is always a new
		// one.
		if (iterable != null) {
			iterable.forEach(list::add);
		}
		return list;
	}
}
