package org.bravibex.csp.core.bugtracker.spi;

/**
 * What the OAuth 2 form of a bug tracker is prefilled with: the authorization and token URLs and the scope.
 */
public class DefaultOAuth2FormValues {

	private final String authorizationUrl;

	private final String requestTokenUrl;

	private final String scope;

	public DefaultOAuth2FormValues(String authorizationUrl, String requestTokenUrl, String scope) {
		this.authorizationUrl = authorizationUrl;
		this.requestTokenUrl = requestTokenUrl;
		this.scope = scope;
	}

	public String getAuthorizationUrl() {
		return authorizationUrl;
	}

	public String getRequestTokenUrl() {
		return requestTokenUrl;
	}

	public String getScope() {
		return scope;
	}
}
