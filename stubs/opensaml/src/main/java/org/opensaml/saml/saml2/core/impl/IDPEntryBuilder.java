package org.opensaml.saml.saml2.core.impl;

import org.opensaml.saml.saml2.core.IDPEntry;

/**
 * Builds an empty {@link IDPEntry}.
 */
public class IDPEntryBuilder {

	public IDPEntry buildObject() {
		return new IDPEntry();
	}
}
