package org.springframework.security.saml2.provider.service.web;

import java.io.IOException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.saml2.provider.service.authentication.AbstractSaml2AuthenticationRequest;
import org.springframework.security.saml2.provider.service.authentication.Saml2RedirectAuthenticationRequest;
import org.springframework.security.saml2.provider.service.web.authentication.Saml2AuthenticationRequestResolver;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.web.util.UriComponentsBuilder;
import org.springframework.web.util.UriUtils;

/**
 * Starts a SAML login: for a request that the resolver answers, keeps the authentication request and redirects the
 * browser to the identity provider with it (HTTP-Redirect binding).
 */
public class Saml2WebSsoAuthenticationRequestFilter extends OncePerRequestFilter {

	private final Saml2AuthenticationRequestResolver authenticationRequestResolver;

	private Saml2AuthenticationRequestRepository<AbstractSaml2AuthenticationRequest> authenticationRequestRepository =
		new HttpSessionSaml2AuthenticationRequestRepository();

	public Saml2WebSsoAuthenticationRequestFilter(Saml2AuthenticationRequestResolver authenticationRequestResolver) {
		this.authenticationRequestResolver = authenticationRequestResolver;
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
		throws ServletException, IOException {
		// Only HTTP-Redirect requests are handled here; Spring Security's filter also answers
		// HTTP-POST requests with a self-submitting HTML form.
		Saml2RedirectAuthenticationRequest authenticationRequest = authenticationRequestResolver.resolve(request);
		if (authenticationRequest == null) {
			filterChain.doFilter(request, response);
			return;
		}
		authenticationRequestRepository.saveAuthenticationRequest(authenticationRequest, request, response);
		UriComponentsBuilder location = UriComponentsBuilder.fromUriString(authenticationRequest.getAuthenticationRequestUri())
			.queryParam("SAMLRequest", encode(authenticationRequest.getSamlRequest()));
		if (authenticationRequest.getRelayState() != null) {
			location.queryParam("RelayState", encode(authenticationRequest.getRelayState()));
		}
		if (authenticationRequest.getSignature() != null) {
			location.queryParam("SigAlg", encode(authenticationRequest.getSigAlg()))
				.queryParam("Signature", encode(authenticationRequest.getSignature()));
		}
		response.sendRedirect(location.build(true).toUriString());
	}

	private static String encode(String value) {
		return UriUtils.encode(value, java.nio.charset.StandardCharsets.UTF_8);
	}

	public void setAuthenticationRequestRepository(
		Saml2AuthenticationRequestRepository<AbstractSaml2AuthenticationRequest> authenticationRequestRepository) {
		this.authenticationRequestRepository = authenticationRequestRepository;
	}
}
