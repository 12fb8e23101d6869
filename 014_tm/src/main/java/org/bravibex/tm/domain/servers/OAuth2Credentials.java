package org.bravibex.tm.domain.servers;

/**
 * An OAuth 2 access token, with its type (such as {@code bearer}), sent as {@code Authorization: <type> <token>}.
 */
public class OAuth2Credentials implements Credentials {

	private final String accessToken;

	private final String tokenType;

	/**
	 * Both values are kept as given; nothing here checks them or changes the case of the token
	 * type.
	 */
	public OAuth2Credentials(String accessToken, String tokenType) {
		this.accessToken = accessToken;
		this.tokenType = tokenType;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getTokenType() {
		return tokenType;
	}

	@Override
	public AuthenticationProtocol getImplementedProtocol() {
		return AuthenticationProtocol.OAUTH_2;
	}
}
