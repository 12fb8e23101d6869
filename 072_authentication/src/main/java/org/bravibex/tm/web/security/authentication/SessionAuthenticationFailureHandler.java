package org.bravibex.tm.web.security.authentication;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.http.HttpStatus;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.security.web.context.RequestAttributeSecurityContextRepository;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;

/**
 * Failure handler for Maximum concurrent sessions exceeded during login attempt.<p>
 * We need to identify in this case, if the authentication failure is due to maximum concurrent sessions<br>
 * eventhough user tried to authenticate.<br>
 * Thus, read the security context from the request and check if the user was authenticated.<br>
 */
public class SessionAuthenticationFailureHandler implements AuthenticationFailureHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(SessionAuthenticationFailureHandler.class);
    private static final String ERROR_MESSAGE = "Too many active sessions. Please try again later.";
    private static final int TOO_MANY_REQUEST_STATUS = HttpStatus.TOO_MANY_REQUESTS.value();
    private final int maxSessions;

    public SessionAuthenticationFailureHandler(int maxSessions) {
        this.maxSessions = maxSessions;
    }

    @Override
    public void onAuthenticationFailure(HttpServletRequest request, HttpServletResponse response, AuthenticationException exception) throws IOException {
        // The context is read from the request attribute, not from the holder, because the session
        // strategy rejects the login after the user was authenticated, so only the request copy
        // still carries who tried.
        SecurityContext context = (SecurityContext) request.getAttribute(RequestAttributeSecurityContextRepository.DEFAULT_REQUEST_ATTR_NAME);
        if (context != null 
            && context.getAuthentication() != null
        ) {
            String username = context.getAuthentication().getName();
            if (username != null) {
                // maxSessions is used only in this log line; the response reports the same status
                // for every failure, whatever the exception.
                LOGGER.warn("Authentication failure - Maximum concurrent sessions ({}) exceeded for user '{}'", maxSessions, username);
            }
        }        
        response.setContentType("application/json");
        // 429 is sent even when no user is found in the context.
        response.setStatus(TOO_MANY_REQUEST_STATUS);
        // The body is built with String.format and no escaping, so ERROR_MESSAGE must stay free of
        // quotes and backslashes to keep the JSON valid.
        response.getWriter().write(
            String.format("{\"error\": \"%s\", \"status\": %d}", ERROR_MESSAGE, TOO_MANY_REQUEST_STATUS)
        );
    }
}
