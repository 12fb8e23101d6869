/*
 * Authentication exception for this plugin, carrying a message and underlying cause through Spring
 * Security.
 */
package org.bravibex.tm.plugin.openid.connect.exception;

import org.springframework.security.core.AuthenticationException;

public class SquashOidcAuthenticationException extends AuthenticationException {
    public SquashOidcAuthenticationException(final String msg, final Throwable cause) {
        super(msg, cause);
    }
}
