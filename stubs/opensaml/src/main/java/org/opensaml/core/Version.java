package org.opensaml.core;

/**
 * Stand-in for OpenSAML's version (see the module's pom): the API of OpenSAML 5 that this stand-in serves, which is
 * what Spring Security's SAML configurers ask for.
 */
public final class Version {

	private Version() {
	}

	public static String getVersion() {
		// Fixed here; OpenSAML reads its version from its jar's manifest.
		return "5-stand-in";
	}
}
