package org.bravibex.tm.plugin.result.publisher.library.security;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The login and the password (or suite token) of a Basic Authorization header.
 */
public final class ExtractedCredentials {

	private static final String BASIC = "Basic ";

	final String login;

	final String passwordOrToken;

	private ExtractedCredentials(String login, String passwordOrToken) {
		this.login = login;
		this.passwordOrToken = passwordOrToken;
	}

	/**
	 * @throws IllegalAccessException when the header holds no Basic credentials
	 */
	public static ExtractedCredentials fromHeader(String authorization) throws IllegalAccessException {
		// The scheme name matches in any letter case, so "basic " passes too.
		if (authorization == null || !authorization.regionMatches(true, 0, BASIC, 0, BASIC.length())) {
			throw new IllegalAccessException("Basic credentials expected.");
		}
		String decoded;
		try {
			// Trimmed, so spaces around the Base64 text are tolerated.
			decoded = new String(Base64.getDecoder().decode(authorization.substring(BASIC.length()).trim()), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			// Invalid Base64 is reported as refused access, like a missing header.
			throw new IllegalAccessException("Malformed Basic credentials.");
		}
		// Splits at the first colon only, so the password or token may hold colons: "a:b:c" gives
		// login "a" and password "b:c".
		int colon = decoded.indexOf(':');
		// No colon means no login and password pair, e.g. a decoded value of "admin".
		if (colon < 0) {
			throw new IllegalAccessException("Malformed Basic credentials.");
		}
		return new ExtractedCredentials(decoded.substring(0, colon), decoded.substring(colon + 1));
	}
}
