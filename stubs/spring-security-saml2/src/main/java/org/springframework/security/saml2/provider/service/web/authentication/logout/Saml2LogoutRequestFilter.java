package org.springframework.security.saml2.provider.service.web.authentication.logout;

import java.io.IOException;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.security.core.context.SecurityContextHolderStrategy;
import org.springframework.security.web.authentication.logout.LogoutHandler;
import org.springframework.web.filter.OncePerRequestFilter;
import org.springframework.security.saml2.provider.service.authentication.logout.Saml2LogoutRequestValidator;

/**
 * Single logout is not served by this stand-in (see stubs/spring-security-saml2/pom.xml): the identity provider's
 * logout requests are not read; every request goes on down the chain.
 */
public final class Saml2LogoutRequestFilter extends OncePerRequestFilter {

	public Saml2LogoutRequestFilter(Saml2LogoutRequestValidatorParametersResolver parametersResolver,
									Saml2LogoutRequestValidator validator, Saml2LogoutResponseResolver responseResolver,
									LogoutHandler... handlers) {
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
		throws ServletException, IOException {
		chain.doFilter(request, response);
	}

	/**
	 * The strategy is ignored; nothing here reads or clears the security context.
	 */
	public void setSecurityContextHolderStrategy(SecurityContextHolderStrategy securityContextHolderStrategy) {
	}
}
