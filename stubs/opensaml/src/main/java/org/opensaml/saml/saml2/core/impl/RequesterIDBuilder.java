package org.opensaml.saml.saml2.core.impl;

import org.opensaml.saml.saml2.core.RequesterID;

/**
 * Builds an empty {@link RequesterID}.
 */
public class RequesterIDBuilder {

	public RequesterID buildObject() {
		return new RequesterID();
	}
}
