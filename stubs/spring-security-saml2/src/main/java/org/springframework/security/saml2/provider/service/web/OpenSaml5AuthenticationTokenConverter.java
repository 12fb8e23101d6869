package org.springframework.security.saml2.provider.service.web;

import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;

/**
 * The response reader that Spring Security's SAML login configures: a {@link Saml2AuthenticationTokenConverter} over
 * the registrations of a repository.
 */
public final class OpenSaml5AuthenticationTokenConverter extends Saml2AuthenticationTokenConverter {

	public OpenSaml5AuthenticationTokenConverter(RelyingPartyRegistrationRepository registrations) {
		super(new DefaultRelyingPartyRegistrationResolver(registrations));
	}
}
