package org.springframework.security.saml2.provider.service.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import org.springframework.security.saml2.provider.service.authentication.AbstractSaml2AuthenticationRequest;

/**
 * Keeps the authentication request in the user's session.
 */
public class HttpSessionSaml2AuthenticationRequestRepository
	implements Saml2AuthenticationRequestRepository<AbstractSaml2AuthenticationRequest> {

	private static final String ATTRIBUTE = HttpSessionSaml2AuthenticationRequestRepository.class.getName() + ".SAML2_AUTHN_REQUEST";

	@Override
	public AbstractSaml2AuthenticationRequest loadAuthenticationRequest(HttpServletRequest request) {
		HttpSession session = request.getSession(false);
		return session == null ? null : (AbstractSaml2AuthenticationRequest) session.getAttribute(ATTRIBUTE);
	}

	@Override
	public void saveAuthenticationRequest(AbstractSaml2AuthenticationRequest authenticationRequest, HttpServletRequest request,
										  HttpServletResponse response) {
		request.getSession().setAttribute(ATTRIBUTE, authenticationRequest);
	}

	@Override
	public AbstractSaml2AuthenticationRequest removeAuthenticationRequest(HttpServletRequest request, HttpServletResponse response) {
		AbstractSaml2AuthenticationRequest authenticationRequest = loadAuthenticationRequest(request);
		if (authenticationRequest != null) {
			request.getSession().removeAttribute(ATTRIBUTE);
		}
		return authenticationRequest;
	}
}
