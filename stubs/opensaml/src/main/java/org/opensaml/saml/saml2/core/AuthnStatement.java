package org.opensaml.saml.saml2.core;

import java.time.Instant;

/**
 * An authentication statement of an assertion: when the identity provider authenticated the subject, and the
 * session that it opened.
 */
public class AuthnStatement {

	private final Instant authnInstant;

	private final String sessionIndex;

	public AuthnStatement(Instant authnInstant, String sessionIndex) {
		this.authnInstant = authnInstant;
		this.sessionIndex = sessionIndex;
	}

	public Instant getAuthnInstant() {
		return authnInstant;
	}

	public String getSessionIndex() {
		return sessionIndex;
	}
}
