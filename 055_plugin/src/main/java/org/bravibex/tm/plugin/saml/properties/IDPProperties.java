package org.bravibex.tm.plugin.saml.properties;

/**
 * The identity provider (settings {@code saml.idp.*}): where its metadata is read, a {@code http(s):} or
 * {@code file:} location.
 */
public class IDPProperties {

	private String metadataUrl;

	public String getMetadataUrl() {
		return metadataUrl;
	}

	/**
	 * Stored as given: the scheme of the location is not checked here.
	 */
	public void setMetadataUrl(String metadataUrl) {
		this.metadataUrl = metadataUrl;
	}
}
