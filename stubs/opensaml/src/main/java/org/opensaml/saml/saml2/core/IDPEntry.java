package org.opensaml.saml.saml2.core;

/**
 * An identity provider that a service provider trusts, by its entity id.
 */
public class IDPEntry {

	private String providerID;

	public String getProviderID() {
		return providerID;
	}

	public void setProviderID(String providerID) {
		this.providerID = providerID;
	}
}
