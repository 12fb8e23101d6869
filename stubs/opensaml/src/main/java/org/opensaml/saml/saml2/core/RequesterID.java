package org.opensaml.saml.saml2.core;

/**
 * A requester on whose behalf an authentication request is sent, by its URI.
 */
public class RequesterID {

	private String uri;

	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}
}
