package org.bravibex.tm.plugin.bugtracker.mantis.internal.client;

import java.util.Objects;

import org.bravibex.csp.core.bugtracker.core.UnsupportedAuthenticationModeException;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.TokenAuthCredentials;

/**
 * Holds the API token of a connector's user, which the client sends with each request.
 */
public class CredentialHolder {

	private TokenAuthCredentials credentials;

	/**
	 * @throws UnsupportedAuthenticationModeException for credentials other than a token, keeping the ones held
	 */
	public void setCredentials(Credentials credentials) {
		Credentials candidate = Objects.requireNonNull(credentials, "Cannot have null credentials");
		// The protocol is checked before the cast, so the cast below only runs for token
		// credentials. A refused candidate never replaces the held ones.
		if (!AuthenticationProtocol.TOKEN_AUTH.equals(candidate.getImplementedProtocol())) {
			throw new UnsupportedAuthenticationModeException(candidate.getImplementedProtocol().name());
		}
		this.credentials = (TokenAuthCredentials) candidate;
	}

	public String getToken() {
		// Until setCredentials has succeeded there is no token, and this throws
		// NullPointerException.
		return Objects.requireNonNull(credentials, "No credentials: authenticate the connector first").getToken();
	}
}
