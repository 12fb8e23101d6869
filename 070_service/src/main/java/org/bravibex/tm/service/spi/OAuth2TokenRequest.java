package org.bravibex.tm.service.spi;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request for an OAuth 2 token: the token URL and the form parameters to post there.
 */
public class OAuth2TokenRequest {

	private final String tokenUrl;

	/**
	 * Keeps insertion order, so parameters are posted in the order given. Naming a parameter again
	 * replaces its value in place.
	 */
	private final Map<String, String> parameters = new LinkedHashMap<>();

	private OAuth2TokenRequest(String tokenUrl) {
		this.tokenUrl = tokenUrl;
	}

	public static OAuth2TokenRequest to(String tokenUrl) {
		return new OAuth2TokenRequest(tokenUrl);
	}

	public OAuth2TokenRequest with(String name, String value) {
		parameters.put(name, value);
		return this;
	}

	public String getTokenUrl() {
		return tokenUrl;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}
}
