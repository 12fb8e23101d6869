package org.bravibex.tm.core.foundation.lang;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks of the properties that a bean is given, before it starts.
 */
public final class Assert {

	private Assert() {
	}

	/**
	 * @throws IllegalArgumentException when the property is null
	 */
	public static void propertyNotNull(Object property, String message) {
		if (property == null) {
			// The message is used whole, as given.
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * @throws IllegalArgumentException when the property is null, empty or whitespace
	 */
	public static void propertyNotBlank(String property, String message) {
		// Whitespace-only text fails too, since StringUtils.isBlank counts it as blank.
		if (StringUtils.isBlank(property)) {
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * @throws IllegalArgumentException when the parameter is null
	 */
	public static void parameterNotNull(Object parameter, String parameterName) {
		if (parameter == null) {
			// Unlike the property checks, the message is built from the name, as in "x should not
			// be null".
			throw new IllegalArgumentException(parameterName + " should not be null");
		}
	}
}
