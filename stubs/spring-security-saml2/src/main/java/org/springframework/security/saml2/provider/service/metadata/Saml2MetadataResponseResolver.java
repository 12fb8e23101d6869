package org.springframework.security.saml2.provider.service.metadata;

import jakarta.servlet.http.HttpServletRequest;

/**
 * The metadata that a request asks for.
 */
public interface Saml2MetadataResponseResolver {

	/**
	 * @return the metadata, null when the request asks for none
	 */
	Saml2MetadataResponse resolve(HttpServletRequest request);
}
