package org.bravibex.tm.service.internal.configuration;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import org.springframework.stereotype.Component;
import org.bravibex.tm.service.configuration.ConfigurationService;

/**
 * The public url of the program, which links sent to other servers start with: the setting
 * {@code squashtest.tm.callbackurl} of the system administration.
 */
@Component
public class CallbackUrlProvider {

	static final String CALLBACK_URL = "squashtest.tm.callbackurl";

	private final ConfigurationService configuration;

	public CallbackUrlProvider(ConfigurationService configuration) {
		this.configuration = configuration;
	}

	/**
	 * @throws IllegalStateException when no public url is set, or it is no url
	 */
	public URL getCallbackUrl() {
		String url = configuration.findConfiguration(CALLBACK_URL);
		if (url == null || url.isBlank()) {
			throw new IllegalStateException("The public url of the program is not set (" + CALLBACK_URL + ")");
		}
		try {
			return URI.create(url.trim()).toURL();
		} catch (MalformedURLException | IllegalArgumentException e) {
			throw new IllegalStateException("The public url of the program is no url: " + url, e);
		}
	}
}
