package org.bravibex.tm.plugin.rest.admin.jackson.model;

import org.bravibex.tm.service.servers.ServerAuthConfiguration;
import org.bravibex.tm.service.spi.GenericServerOAuth2Conf;

/**
 * The OAuth 2 client configuration of a server, as a request gives it.
 */
public class RestServerOAuth2ConfigurationDto {

	/**
	 * All seven values are plain strings; this class never matches the grant type or the scope
	 * against a known set.
	 */
	private String grantType;
	private String clientId;
	private String clientSecret;
	private String authorizationUrl;
	private String requestTokenUrl;
	private String callbackUrl;
	private String scope;

	/**
	 * Builds a new GenericServerOAuth2Conf on every call and copies the fields across as they
	 * stand. Nothing is checked, trimmed or defaulted here, so a field the request omits arrives
	 * as null.
	 */
	public ServerAuthConfiguration convertDto() {
		GenericServerOAuth2Conf configuration = new GenericServerOAuth2Conf();
		configuration.setGrantType(grantType);
		configuration.setClientId(clientId);
		configuration.setClientSecret(clientSecret);
		configuration.setAuthorizationUrl(authorizationUrl);
		configuration.setRequestTokenUrl(requestTokenUrl);
		configuration.setCallbackUrl(callbackUrl);
		configuration.setScope(scope);
		return configuration;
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
