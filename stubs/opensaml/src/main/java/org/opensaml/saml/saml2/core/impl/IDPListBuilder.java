package org.opensaml.saml.saml2.core.impl;

import org.opensaml.saml.saml2.core.IDPList;

/**
 * Builds an empty {@link IDPList}.
 */
public class IDPListBuilder {

	public IDPList buildObject() {
		return new IDPList();
	}
}
