package org.springframework.security.saml2.provider.service.web;

import java.util.function.UnaryOperator;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;
import org.springframework.security.web.util.UrlUtils;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Finds a registration in the repository and resolves the templates of its entity id and locations for the request:
 * {@code {baseUrl}} (scheme, host, port and context path of the request) and {@code {registrationId}}.
 */
public final class DefaultRelyingPartyRegistrationResolver implements RelyingPartyRegistrationResolver {

	private final RelyingPartyRegistrationRepository relyingPartyRegistrationRepository;

	public DefaultRelyingPartyRegistrationResolver(RelyingPartyRegistrationRepository relyingPartyRegistrationRepository) {
		this.relyingPartyRegistrationRepository = relyingPartyRegistrationRepository;
	}

	@Override
	public RelyingPartyRegistration resolve(HttpServletRequest request, String relyingPartyRegistrationId) {
		RelyingPartyRegistration registration = relyingPartyRegistrationRepository.findByRegistrationId(relyingPartyRegistrationId);
		if (registration == null) {
			return null;
		}
		String baseUrl = UriComponentsBuilder.fromUriString(UrlUtils.buildFullRequestUrl(request))
			.replacePath(request.getContextPath()).replaceQuery(null).fragment(null).build().toUriString();
		// Only {baseUrl} and {registrationId} are replaced; Spring Security also replaces
		// {baseScheme}, {baseHost}, {basePort} and {basePath}.
		UnaryOperator<String> templates = template -> template == null ? null
			: template.replace("{baseUrl}", baseUrl).replace("{registrationId}", registration.getRegistrationId());
		return registration.mutate().entityId(templates.apply(registration.getEntityId()))
			.assertionConsumerServiceLocation(templates.apply(registration.getAssertionConsumerServiceLocation()))
			.singleLogoutServiceLocation(templates.apply(registration.getSingleLogoutServiceLocation())).build();
	}
}
