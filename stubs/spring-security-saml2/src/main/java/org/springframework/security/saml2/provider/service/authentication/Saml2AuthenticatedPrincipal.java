package org.springframework.security.saml2.provider.service.authentication;

import org.springframework.security.core.AuthenticatedPrincipal;

/**
 * A user authenticated by a SAML assertion: named by the assertion's subject.
 */
public interface Saml2AuthenticatedPrincipal extends AuthenticatedPrincipal {

	/**
	 * Abstract in this stub; in Spring Security it is a default method that returns null.
	 */
	String getRelyingPartyRegistrationId();
}
