/*
 * Holds token credentials for a GitLab client. set rejects null and accepts only credentials whose
 * implemented protocol is token authentication. get fails with a NullPointerException until a call
 * to set has succeeded.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.client;

import java.util.Objects;

import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;

/**
 * Encapsulates the value of a {@link TokenAuthCredentials}.
 */
public class CredentialHolder {
    private TokenAuthCredentials credentials;

    public TokenAuthCredentials get() {
        return Objects.requireNonNull(
                credentials,
                "Credentials are null. You should probably call GitLabBugtrackerConnector.authenticate(Credential cred) before try to use creds");
    }

    public void set(Credentials credentials) {
        Credentials candidate = Objects.requireNonNull(credentials, "Cannot have null credentials");
        if (AuthenticationProtocol.TOKEN_AUTH.equals(candidate.getImplementedProtocol())) {
            // The cast relies on the protocol check above.
            this.credentials = (TokenAuthCredentials) candidate;
        } else {
            // A rejected candidate throws before the assignment, so any credentials stored earlier
            // stay in place.
            throw new UnsupportedAuthenticationModeException(candidate.getImplementedProtocol().name());
        }
    }

}
