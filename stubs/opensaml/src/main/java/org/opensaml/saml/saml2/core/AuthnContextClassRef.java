package org.opensaml.saml.saml2.core;

/**
 * An authentication context class, by its URI.
 */
public class AuthnContextClassRef {

	private String uri;

	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}
}
