package org.springframework.security.saml2.provider.service.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.saml2.provider.service.authentication.AbstractSaml2AuthenticationRequest;

/**
 * Keeps the authentication request sent to the identity provider until its response comes back.
 */
public interface Saml2AuthenticationRequestRepository<T extends AbstractSaml2AuthenticationRequest> {

	T loadAuthenticationRequest(HttpServletRequest request);

	void saveAuthenticationRequest(T authenticationRequest, HttpServletRequest request, HttpServletResponse response);

	T removeAuthenticationRequest(HttpServletRequest request, HttpServletResponse response);
}
