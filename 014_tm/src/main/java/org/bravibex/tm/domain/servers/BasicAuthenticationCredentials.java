package org.bravibex.tm.domain.servers;

import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * A login and a password.
 */
public class BasicAuthenticationCredentials implements Credentials, ManageableCredentials {

	private final String username;

	private final char[] password;

	public BasicAuthenticationCredentials(String username, char[] password) {
		this.username = username;
		// The array is kept as given, not copied, and getPassword returns that same array.
		// Clearing it elsewhere clears these credentials.
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public char[] getPassword() {
		return password;
	}

	@Override
	public AuthenticationProtocol getImplementedProtocol() {
		return AuthenticationProtocol.BASIC_AUTH;
	}

	/** The same for every user: the server's own. */
	@Override
	public Credentials build(StoredCredentialsManager storeManager, ThirdPartyServer server, String username) {
		return this;
	}
}
