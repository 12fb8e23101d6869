package org.opensaml.saml.saml2.core.impl;

import org.opensaml.saml.saml2.core.AuthnContextClassRef;

/**
 * Builds an empty {@link AuthnContextClassRef}.
 */
public class AuthnContextClassRefBuilder {

	public AuthnContextClassRef buildObject() {
		return new AuthnContextClassRef();
	}
}
