package org.springframework.security.saml2.provider.service.web.authentication.logout;

import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;

/**
 * Single logout is not served by this stand-in (see stubs/spring-security-saml2/pom.xml): this class only lets
 * Spring Security's SAML logout configuration be built; no logout message is written.
 */
public final class OpenSaml5LogoutRequestResolver implements Saml2LogoutRequestResolver {

	/**
	 * The registrations are ignored, unlike Spring Security.
	 */
	public OpenSaml5LogoutRequestResolver(RelyingPartyRegistrationRepository registrations) {
	}
}
