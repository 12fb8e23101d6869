/*
 * Authenticates a result-publishing call by recomputing the token expected for a login and suite
 * id and comparing it with the one supplied. The stored secret seeds a CustomAuthTokenGenerator,
 * which builds a token from a SquashAutomTokenPayload of login and suite id. On a match, the
 * current thread's Spring SecurityContext is given an authentication carrying ROLE_TA_API_CLIENT.
 * Any exception during the check is logged and treated as a failed attempt.
 */
package org.bravibex.tm.plugin.result.publisher.library.security;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.testautomation.model.SquashAutomTokenPayload;
import org.bravibex.tm.web.security.authentication.customauth.CustomAuthTokenGenerator;

@Component
public class SquashAutomTokenAuthService {

    private static final Logger LOGGER = LoggerFactory.getLogger(SquashAutomTokenAuthService.class);
    private final StoredCredentialsManager storedCredentialsManager;

    public SquashAutomTokenAuthService(StoredCredentialsManager storedCredentialsManager) {
        this.storedCredentialsManager = storedCredentialsManager;
    }

    public boolean tryToAuthenticateWithToken(String login, String passwordOrToken, String suiteId) {
        try {
            // The generator is built on each call from the current stored secret, so a changed
            // secret applies from the next request on.
            String cryptoSecret = new String(storedCredentialsManager.getSecret());
            CustomAuthTokenGenerator<SquashAutomTokenPayload> customAuthTokenGenerator = new CustomAuthTokenGenerator<>(cryptoSecret);
            SquashAutomTokenPayload payload = new SquashAutomTokenPayload(login, suiteId);
            String regeneratedToken = customAuthTokenGenerator.generateToken(payload);
            // The supplied value must equal the token regenerated for this exact login and suite
            // id; otherwise false is returned and the security context is left untouched.
            if (!regeneratedToken.equals(passwordOrToken)) {
                return false;
            }
            return authenticateAsTechnicalUser(login);
        } catch (Exception ex) {
            LOGGER.warn("Failed to connect with token.", ex);
            return false;
        }
    }

    private boolean authenticateAsTechnicalUser(String login) {
        // Clears any existing authentication on this thread before installing the new one.
        SecurityContextHolder.clearContext();
        List<GrantedAuthority> authorities = new ArrayList<>();
        authorities.add(new SimpleGrantedAuthority("ROLE_TA_API_CLIENT"));
        // The login serves as both key and principal. Spring's constructor throws
        // IllegalArgumentException for a null or empty login, and the catch in
        // tryToAuthenticateWithToken turns that into false.
        Authentication authentication = new AnonymousAuthenticationToken(login, login, authorities);
        SecurityContext securityContext = SecurityContextHolder.getContext();
        securityContext.setAuthentication(authentication);
        // Reads the value back from the context. AnonymousAuthenticationToken marks itself
        // authenticated on construction, so this yields true once the token is stored.
        return securityContext.getAuthentication().isAuthenticated();
    }

}
