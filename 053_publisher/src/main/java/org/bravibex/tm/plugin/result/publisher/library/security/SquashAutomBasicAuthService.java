package org.bravibex.tm.plugin.result.publisher.library.security;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.config.annotation.authentication.configuration.AuthenticationConfiguration;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.WebAuthenticationDetailsSource;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

/**
 * Authenticates the caller of a result publisher route with a login and password, through the program's
 * authentication providers. A refused login fails with 401.
 */
@Component
public class SquashAutomBasicAuthService {

	private final AuthenticationConfiguration authenticationConfiguration;

	public SquashAutomBasicAuthService(AuthenticationConfiguration authenticationConfiguration) {
		this.authenticationConfiguration = authenticationConfiguration;
	}

	public boolean authenticateWithBasicAuth(String login, String password, HttpServletRequest request) {
		UsernamePasswordAuthenticationToken token = UsernamePasswordAuthenticationToken.unauthenticated(login, password);
		// The details carry the request's remote address and session id, for providers and
		// listeners that read them.
		token.setDetails(new WebAuthenticationDetailsSource().buildDetails(request));
		AuthenticationManager authenticationManager;
		try {
			// getAuthenticationManager declares a checked Exception, hence the wrap.
			authenticationManager = authenticationConfiguration.getAuthenticationManager();
		} catch (Exception e) {
			// A missing manager is a setup failure, not a refused login, so it does not become a
			// 401.
			throw new IllegalStateException("The program holds no authentication manager.", e);
		}
		Authentication authentication;
		try {
			authentication = authenticationManager.authenticate(token);
		} catch (AuthenticationException e) {
			// Any refused login, such as a wrong password or an unknown or disabled user, becomes
			// a 401 carrying the provider's message.
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, e.getMessage(), e);
		}
		// Stored in the current thread's security context, so the rest of the request runs as this
		// user.
		SecurityContextHolder.getContext().setAuthentication(authentication);
		// A refused login never gets here, because it has already thrown.
		return authentication.isAuthenticated();
	}
}
