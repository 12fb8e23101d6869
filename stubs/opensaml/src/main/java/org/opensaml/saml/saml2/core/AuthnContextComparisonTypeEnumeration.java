package org.opensaml.saml.saml2.core;

import java.util.Locale;

/**
 * How the requested authentication contexts compare with the one that the identity provider uses; written in
 * lower case ({@code exact}, {@code minimum}, {@code maximum}, {@code better}).
 */
public enum AuthnContextComparisonTypeEnumeration {
	EXACT,
	MINIMUM,
	MAXIMUM,
	BETTER;

	@Override
	public String toString() {
		return name().toLowerCase(Locale.ROOT);
	}
}
