package org.bravibex.tm.service.spi;

import org.bravibex.tm.service.servers.ServerAuthConfiguration;

/**
 * An OAuth 2 client configuration: the client that the server registered, its URLs and scope.
 */
public class GenericServerOAuth2Conf implements ServerAuthConfiguration {

	/**
	 * Every field is an optional string, null until set; nothing in this class checks them.
	 */
	private String grantType;
	private String clientId;
	private String clientSecret;
	private String authorizationUrl;
	private String requestTokenUrl;
	private String callbackUrl;
	private String scope;

	/**
	 * @return whether the configuration is that of a client that gets its tokens by the client credentials grant
	 */
	public static boolean describesClientCredentialsGrant(ServerAuthConfiguration configuration) {
		// Another kind of configuration, a null one, or a null grant type gives false. Case is
		// ignored, so CLIENT_CREDENTIALS matches too.
		return configuration instanceof GenericServerOAuth2Conf conf && "client_credentials".equalsIgnoreCase(conf.grantType);
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getAuthorizationUrl() {
		return authorizationUrl;
	}

	public void setAuthorizationUrl(String authorizationUrl) {
		this.authorizationUrl = authorizationUrl;
	}

	public String getRequestTokenUrl() {
		return requestTokenUrl;
	}

	public void setRequestTokenUrl(String requestTokenUrl) {
		this.requestTokenUrl = requestTokenUrl;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
}
