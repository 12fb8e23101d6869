package org.springframework.security.saml2.provider.service.web.authentication.logout;

import java.io.IOException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.web.authentication.logout.LogoutSuccessHandler;
import org.springframework.security.web.util.matcher.RequestMatcher;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.security.saml2.provider.service.authentication.logout.Saml2LogoutResponseValidator;
import org.springframework.security.saml2.provider.service.registration.RelyingPartyRegistrationRepository;

/**
 * Single logout is not served by this stand-in (see stubs/spring-security-saml2/pom.xml): no logout request is sent,
 * so no logout response is read; every request goes on down the chain.
 */
public final class Saml2LogoutResponseFilter extends OncePerRequestFilter {

	public Saml2LogoutResponseFilter(RelyingPartyRegistrationRepository registrations, Saml2LogoutResponseValidator validator,
									 LogoutSuccessHandler logoutSuccessHandler) {
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
		throws ServletException, IOException {
		chain.doFilter(request, response);
	}

	/**
	 * Ignored; Spring Security uses this matcher to find logout responses.
	 */
	public void setLogoutRequestMatcher(RequestMatcher logoutRequestMatcher) {
	}

	public void setLogoutRequestRepository(Saml2LogoutRequestRepository logoutRequestRepository) {
	}
}
