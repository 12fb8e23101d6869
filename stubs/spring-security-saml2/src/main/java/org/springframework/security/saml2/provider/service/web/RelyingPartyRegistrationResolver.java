package org.springframework.security.saml2.provider.service.web;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;

/**
 * Finds the registration of a request.
 */
public interface RelyingPartyRegistrationResolver {

	/**
	 * @return the registration of that id, its templates resolved for this request; null when there is none
	 */
	RelyingPartyRegistration resolve(HttpServletRequest request, String relyingPartyRegistrationId);
}
