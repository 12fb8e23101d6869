package org.bravibex.tm.domain.servers;

/**
 * An access token.
 */
public class TokenAuthCredentials implements Credentials {

	private final String token;

	public TokenAuthCredentials(String token) {
		this.token = token;
	}

	@Override
	public AuthenticationProtocol getImplementedProtocol() {
		return AuthenticationProtocol.TOKEN_AUTH;
	}

	public String getToken() {
		return token;
	}
}
