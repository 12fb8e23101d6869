package org.springframework.security.saml2.provider.service.web;

import java.nio.charset.StandardCharsets;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.http.HttpMethod;
import org.springframework.security.saml2.core.Saml2Error;
import org.springframework.security.saml2.core.Saml2Utils;
import org.springframework.security.saml2.provider.service.authentication.AbstractSaml2AuthenticationRequest;
import org.springframework.security.saml2.provider.service.authentication.Saml2AuthenticationException;
import org.springframework.security.saml2.provider.service.authentication.Saml2AuthenticationToken;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistration;
import org.springframework.security.web.authentication.AuthenticationConverter;
import org.springframework.security.web.servlet.util.matcher.PathPatternRequestMatcher;
import org.springframework.security.web.util.matcher.RequestMatcher;

/**
 * Reads the SAML response that the identity provider sends to the assertion consumer service (parameter
 * {@code SAMLResponse}: encoded by the HTTP-POST binding, deflated too by HTTP-Redirect) into a
 * {@link Saml2AuthenticationToken}, with its registration (the path's {@code {registrationId}}, else that of the
 * request kept in the session) and the request it answers.
 */
public class Saml2AuthenticationTokenConverter implements AuthenticationConverter {

	private final RelyingPartyRegistrationResolver relyingPartyRegistrationResolver;

	private Saml2AuthenticationRequestRepository<AbstractSaml2AuthenticationRequest> authenticationRequestRepository =
		new HttpSessionSaml2AuthenticationRequestRepository();

	private RequestMatcher requestMatcher = PathPatternRequestMatcher.withDefaults().matcher("/login/saml2/sso/{registrationId}");

	public Saml2AuthenticationTokenConverter(RelyingPartyRegistrationResolver relyingPartyRegistrationResolver) {
		this.relyingPartyRegistrationResolver = relyingPartyRegistrationResolver;
	}

	@Override
	public Saml2AuthenticationToken convert(HttpServletRequest request) {
		RequestMatcher.MatchResult match = requestMatcher.matcher(request);
		String samlResponse = request.getParameter("SAMLResponse");
		if (!match.isMatch() || samlResponse == null) {
			return null;
		}
		AbstractSaml2AuthenticationRequest authenticationRequest = authenticationRequestRepository.loadAuthenticationRequest(request);
		String registrationId = match.getVariables().get("registrationId");
		if (registrationId == null && authenticationRequest != null) {
			registrationId = authenticationRequest.getRelyingPartyRegistrationId();
		}
		RelyingPartyRegistration registration = relyingPartyRegistrationResolver.resolve(request, registrationId);
		if (registration == null) {
			throw new Saml2AuthenticationException(new Saml2Error("relying_party_registration_not_found",
				"No relying party registration found"));
		}
		byte[] decoded = Saml2Utils.samlDecode(samlResponse);
		String xml = HttpMethod.GET.matches(request.getMethod()) ? Saml2Utils.samlInflate(decoded)
			: new String(decoded, StandardCharsets.UTF_8);
		return new Saml2AuthenticationToken(registration, xml, authenticationRequest);
	}

	public void setAuthenticationRequestRepository(
		Saml2AuthenticationRequestRepository<AbstractSaml2AuthenticationRequest> authenticationRequestRepository) {
		this.authenticationRequestRepository = authenticationRequestRepository;
	}

	public void setRequestMatcher(RequestMatcher requestMatcher) {
		this.requestMatcher = requestMatcher;
	}
}
