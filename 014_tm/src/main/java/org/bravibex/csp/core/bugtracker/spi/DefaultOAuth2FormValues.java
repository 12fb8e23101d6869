package org.bravibex.csp.core.bugtracker.spi;

/**
 * What the OAuth 2 form of a bug tracker is prefilled with: the authorization and token URLs and the scope.
 */
public class DefaultOAuth2FormValues {

	private final String authorizationUrl;

	private final String requestTokenUrl;

	private final String scope;

	private final String clientCredentialsScope;

	/**
	 * REQUIRED unless given otherwise.
	 */
	private final ScopeRequirement scopeRequirement;

	public DefaultOAuth2FormValues(String authorizationUrl, String requestTokenUrl, String scope) {
		// The three-argument form uses one scope for both grants and requires it.
		this(authorizationUrl, requestTokenUrl, scope, scope, ScopeRequirement.REQUIRED);
	}

	/**
	 * @param clientCredentialsScope the scope of a client that gets its tokens by the client credentials grant
	 */
	public DefaultOAuth2FormValues(String authorizationUrl, String requestTokenUrl, String scope,
		String clientCredentialsScope, ScopeRequirement scopeRequirement) {
		this.authorizationUrl = authorizationUrl;
		this.requestTokenUrl = requestTokenUrl;
		this.scope = scope;
		this.clientCredentialsScope = clientCredentialsScope;
		this.scopeRequirement = scopeRequirement;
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

	public String getClientCredentialsScope() {
		return clientCredentialsScope;
	}

	public ScopeRequirement getScopeRequirement() {
		return scopeRequirement;
	}
}
