/*
 * Decides whether a result-publishing request may proceed. It parses the Authorization header
 * value once into a login and a password or token, then tries the token check bound to the suite
 * id, then basic authentication against the request. Both services are constructor-injected, and
 * the class holds no other state.
 */
package org.bravibex.tm.plugin.result.publisher.library.security;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

@Component
public class ResultPublisherAuthenticationService {

    private final SquashAutomBasicAuthService basicAuthService;
    private final SquashAutomTokenAuthService tokenAuthService;

    public ResultPublisherAuthenticationService(SquashAutomBasicAuthService basicAuthService, SquashAutomTokenAuthService tokenAuthService) {
        this.basicAuthService = basicAuthService;
        this.tokenAuthService = tokenAuthService;
    }

    public boolean hasValidAccess(String basicAuth, String suiteId, HttpServletRequest request) throws IllegalAccessException {

        ExtractedCredentials extractedCredentials = ExtractedCredentials.fromHeader(basicAuth);
        // The token check runs first, and basic authentication is consulted only when it fails, so
        // a matching token never reaches the basic check.
        boolean isAuthenticated = tokenAuthService.tryToAuthenticateWithToken(extractedCredentials.login, extractedCredentials.passwordOrToken, suiteId);
        if (!isAuthenticated) {
            isAuthenticated = basicAuthService.authenticateWithBasicAuth(extractedCredentials.login, extractedCredentials.passwordOrToken, request);
        }
        return isAuthenticated;
    }

}
