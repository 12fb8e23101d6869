package org.bravibex.tm.plugin.saml.properties;

/**
 * The service provider, this program (settings {@code saml.sp.*}): the id of its registration, which the SAML routes
 * name, its entity id, and its metadata settings.
 */
public class SPProperties {

	/**
	 * This id is the last segment of the SAML routes, e.g. "tm" in /auth/saml/login/tm.
	 */
	private String registrationId;

	private String entityId;

	/**
	 * Starts as an empty settings object, so it is not null unless set to null.
	 */
	private MetadataProperties metadata = new MetadataProperties();

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public MetadataProperties getMetadata() {
		return metadata;
	}

	public void setMetadata(MetadataProperties metadata) {
		this.metadata = metadata;
	}
}
