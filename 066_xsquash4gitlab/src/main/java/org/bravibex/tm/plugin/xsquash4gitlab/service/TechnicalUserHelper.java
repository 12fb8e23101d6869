package org.bravibex.tm.plugin.xsquash4gitlab.service;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Helper to set user credentials, could be called by external access like rest controller to set the authorisation for Squash TM login
 */
public class TechnicalUserHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(TechnicalUserHelper.class);
    private static final String XSQUASH4GITLAB_USER = "gitlab.xsquash";

    /**
     * Static helper only, so it cannot be instantiated.
     */
    private TechnicalUserHelper() {
    }

    /**
     * Adds security credentials to current request context so the rest of the request benefit from Squash authorisation, but not Gitlab ones.
     * A "fake" anonymous user with ROLE_ADMIN is set as the current authentication.
     */
    public static void performSquashAuthentication() {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Performing internal authentication...");
        }
        // Any authentication already on this thread is dropped first. The rest of the request then
        // runs only as this user with ROLE_ADMIN.
        SecurityContextHolder.clearContext();
        // The same constant serves as both the token key and the principal name.
        Authentication authentication = new AnonymousAuthenticationToken(
                XSQUASH4GITLAB_USER,
                XSQUASH4GITLAB_USER,
                Collections.singletonList(new SimpleGrantedAuthority("ROLE_ADMIN")));
        SecurityContextHolder.getContext().setAuthentication(authentication);

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Authenticated as {}", XSQUASH4GITLAB_USER);
        }
    }

}
