package org.springframework.security.saml2.provider.service.authentication;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.saml2.core.Saml2Error;

/**
 * A SAML response refused, with the reason; the message is the error's description.
 */
public class Saml2AuthenticationException extends AuthenticationException {

	private static final long serialVersionUID = 1L;

	private final Saml2Error error;

	public Saml2AuthenticationException(Saml2Error error) {
		super(error.getDescription());
		this.error = error;
	}

	public Saml2AuthenticationException(Saml2Error error, Throwable cause) {
		super(error.getDescription(), cause);
		this.error = error;
	}

	public Saml2Error getSaml2Error() {
		return error;
	}
}
