package org.springframework.security.saml2.provider.service.web.metadata;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.security.saml2.provider.service.metadata.Saml2MetadataResolver;
import org.springframework.security.saml2.provider.service.metadata.Saml2MetadataResponse;
import org.springframework.security.saml2.provider.service.metadata.Saml2MetadataResponseResolver;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;
import org.springframework.security.saml2.provider.service.web.DefaultRelyingPartyRegistrationResolver;
import org.springframework.security.web.servlet.util.matcher.PathPatternRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

/**
 * Answers the metadata of the registration named by the matched path's {@code {registrationId}}, its templates
 * resolved for the request, as the file {@code saml-<registrationId>-metadata.xml}.
 */
public final class RequestMatcherMetadataResponseResolver implements Saml2MetadataResponseResolver {

	private final DefaultRelyingPartyRegistrationResolver registrations;

	private final Saml2MetadataResolver metadata;

	/**
	 * Only one pattern here; Spring Security's default also matches /saml2/metadata and
	 * /saml2/service-provider-metadata/{registrationId}.
	 */
	private RequestMatcher requestMatcher = PathPatternRequestMatcher.withDefaults().matcher("/saml2/metadata/{registrationId}");

	public RequestMatcherMetadataResponseResolver(RelyingPartyRegistrationRepository registrations, Saml2MetadataResolver metadata) {
		this.registrations = new DefaultRelyingPartyRegistrationResolver(registrations);
		this.metadata = metadata;
	}

	@Override
	public Saml2MetadataResponse resolve(HttpServletRequest request) {
		RequestMatcher.MatchResult match = requestMatcher.matcher(request);
		if (!match.isMatch()) {
			return null;
		}
		RelyingPartyRegistration registration = registrations.resolve(request, match.getVariables().get("registrationId"));
		if (registration == null) {
			return null;
		}
		return new Saml2MetadataResponse(metadata.resolve(registration), "saml-" + registration.getRegistrationId() + "-metadata.xml");
	}

	public void setRequestMatcher(RequestMatcher requestMatcher) {
		this.requestMatcher = requestMatcher;
	}
}
