package org.bravibex.tm.service.spi;

import org.bravibex.csp.core.bugtracker.spi.DefaultOAuth2FormValues;
import org.bravibex.tm.domain.bugtracker.BugTracker;

public class DefaultOAuth2ConfigurationHandler implements OAuth2ConfigurationHandler {

	@Override
	public DefaultOAuth2FormValues getDefaultValueForOauth2Form(String bugTrackerUrl) {
		return new DefaultOAuth2FormValues("", "", "");
	}

	/**
	 * Appends the scope parameter of the authorization request.
	 */
	public void appendScope(String bugTrackerUrl, StringBuilder builder, GenericServerOAuth2Conf configuration) {
		// Starts with &, so the builder must already hold the first query parameter. The scope
		// goes in as it stands; a null scope becomes the text null.
		builder.append("&scope=").append(configuration.getScope());
	}

	/**
	 * @return the request of a token by the client credentials grant, with the configuration's client and scope
	 */
	public OAuth2TokenRequest getClientCredentialsTokenRequest(BugTracker bugTracker, GenericServerOAuth2Conf configuration) {
		// Parameters are posted in this order, and null values are put as they stand.
		return OAuth2TokenRequest.to(configuration.getRequestTokenUrl())
			.with("grant_type", "client_credentials")
			.with("client_id", configuration.getClientId())
			.with("client_secret", configuration.getClientSecret())
			.with("scope", configuration.getScope());
	}
}
