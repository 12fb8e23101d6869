package org.opensaml.saml.saml2.core.impl;

import org.opensaml.saml.saml2.core.RequestedAuthnContext;

/**
 * Builds an empty {@link RequestedAuthnContext}.
 */
public class RequestedAuthnContextBuilder {

	public RequestedAuthnContext buildObject() {
		return new RequestedAuthnContext();
	}
}
