package org.opensaml.saml.saml2.core.impl;

import org.opensaml.saml.saml2.core.NameIDPolicy;

/**
 * Builds an empty {@link NameIDPolicy}.
 */
public class NameIDPolicyBuilder {

	public NameIDPolicy buildObject() {
		return new NameIDPolicy();
	}
}
