package org.springframework.security.saml2.provider.service.web.authentication;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.security.saml2.provider.service.authentication.AbstractSaml2AuthenticationRequest;

/**
 * Builds the authentication request that starts a SAML login.
 */
public interface Saml2AuthenticationRequestResolver {

	/**
	 * @return the authentication request, null when the request starts no SAML login
	 */
	<T extends AbstractSaml2AuthenticationRequest> T resolve(HttpServletRequest request);
}
