package org.bravibex.tm.domain.servers;

/**
 * A login and a password.
 */
public class BasicAuthenticationCredentials implements Credentials {

	private final String username;
	private final char[] password;

	public BasicAuthenticationCredentials(String username, char[] password) {
		this.username = username;
		this.password = password;
	}

	@Override
	public AuthenticationProtocol getImplementedProtocol() {
		return AuthenticationProtocol.BASIC_AUTH;
	}

	public String getUsername() {
		return username;
	}

	public char[] getPassword() {
		return password;
	}
}
