package org.springframework.security.saml2.provider.service.web.authentication.logout;

import org.springframework.security.web.util.matcher.RequestMatcher;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;

/**
 * Single logout is not served by this stand-in (see stubs/spring-security-saml2/pom.xml): this class only lets
 * Spring Security's SAML logout configuration be built; no logout request is read.
 */
public final class OpenSaml5LogoutRequestValidatorParametersResolver implements Saml2LogoutRequestValidatorParametersResolver {

	public OpenSaml5LogoutRequestValidatorParametersResolver(RelyingPartyRegistrationRepository registrations) {
	}

	/**
	 * The matcher is ignored; Spring Security uses it to find logout requests.
	 */
	public void setRequestMatcher(RequestMatcher requestMatcher) {
	}
}
