package org.opensaml.saml.saml2.core.impl;

import org.opensaml.saml.saml2.core.Scoping;

/**
 * Builds an empty {@link Scoping}.
 */
public class ScopingBuilder {

	public Scoping buildObject() {
		return new Scoping();
	}
}
