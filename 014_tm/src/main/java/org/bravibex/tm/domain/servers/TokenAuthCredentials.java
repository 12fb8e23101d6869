package org.bravibex.tm.domain.servers;

import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * An access token.
 */
public class TokenAuthCredentials implements Credentials, ManageableCredentials {

	/**
	 * Final with no setter, so build can hand the same instance to every user.
	 */
	private final String token;

	public TokenAuthCredentials(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	@Override
	public AuthenticationProtocol getImplementedProtocol() {
		return AuthenticationProtocol.TOKEN_AUTH;
	}

	/** The same for every user: the server's own. */
	@Override
	public Credentials build(StoredCredentialsManager storeManager, ThirdPartyServer server, String username) {
		return this;
	}
}
