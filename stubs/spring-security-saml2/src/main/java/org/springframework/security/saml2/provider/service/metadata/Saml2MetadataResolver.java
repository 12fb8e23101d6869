package org.springframework.security.saml2.provider.service.metadata;

import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;

/**
 * Writes the metadata of the service provider of a registration.
 */
public interface Saml2MetadataResolver {

	String resolve(RelyingPartyRegistration relyingPartyRegistration);
}
