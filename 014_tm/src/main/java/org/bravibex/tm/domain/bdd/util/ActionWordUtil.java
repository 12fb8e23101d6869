package org.bravibex.tm.domain.bdd.util;

import java.util.regex.Pattern;

/**
 * What the action words and keyword steps share in how they are written.
 */
public final class ActionWordUtil {

	/** A number, which a keyword step gives as a parameter value: 3, -2, 1.5 or 1,5. */
	public static final String NUMBER = "-?\\d+(?:[.,]\\d+)?";

	private static final Pattern NUMBER_PATTERN = Pattern.compile(NUMBER);

	private ActionWordUtil() {
	}

	public static boolean isNumber(String word) {
		// The whole word must match, so "12a" and "" are not numbers. A leading plus sign is not
		// accepted.
		return NUMBER_PATTERN.matcher(word).matches();
	}
}
