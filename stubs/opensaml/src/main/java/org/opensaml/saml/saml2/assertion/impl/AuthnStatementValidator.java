package org.opensaml.saml.saml2.assertion.impl;

import java.time.Duration;
import java.time.Instant;

import org.opensaml.saml.common.assertion.ValidationContext;
import org.opensaml.saml.common.assertion.ValidationResult;
import org.opensaml.saml.saml2.core.Assertion;
import org.opensaml.saml.saml2.core.AuthnStatement;

/**
 * Checks an authentication statement: its instant is neither in the future nor older than
 * {@code saml2.Statement.Authn.MaxTimeSinceAuthn}, with the clock skew {@code saml2.ClockSkew} allowed on both sides.
 * The subject locality's address is not checked.
 */
public class AuthnStatementValidator {

	public static final String MAX_TIME_SINCE_AUTHN = "saml2.Statement.Authn.MaxTimeSinceAuthn";

	public static final String CLOCK_SKEW = "saml2.ClockSkew";

	public ValidationResult validate(AuthnStatement statement, Assertion assertion, ValidationContext context) {
		Instant authnInstant = statement.getAuthnInstant();
		if (authnInstant == null) {
			// No failure message is recorded here; OpenSAML adds one to the context.
			return ValidationResult.INVALID;
		}
		Duration skew = (Duration) context.getStaticParameters().getOrDefault(CLOCK_SKEW, Duration.ofMinutes(5));
		Instant now = Instant.now();
		if (authnInstant.isAfter(now.plus(skew))) {
			return ValidationResult.INVALID;
		}
		Duration maxTime = (Duration) context.getStaticParameters().get(MAX_TIME_SINCE_AUTHN);
		if (maxTime != null && authnInstant.plus(maxTime).plus(skew).isBefore(now)) {
			return ValidationResult.INVALID;
		}
		return ValidationResult.VALID;
	}
}
