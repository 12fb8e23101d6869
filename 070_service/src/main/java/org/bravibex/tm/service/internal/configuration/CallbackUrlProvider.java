package org.bravibex.tm.service.internal.configuration;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;
import org.bravibex.tm.service.system.SystemAdministrationService;
import org.bravibex.tm.service.testautomation.spi.BadConfiguration;

/** The public URL of the program, that the administrator sets (the callback URL) and remote servers link to. */
@Component
public class CallbackUrlProvider {

	private final SystemAdministrationService systemAdministrationService;

	public CallbackUrlProvider(SystemAdministrationService systemAdministrationService) {
		this.systemAdministrationService = systemAdministrationService;
	}

	/**
	 * @return the callback URL, or null when none is set
	 * @throws BadConfiguration when the one set is no URL
	 */
	public URL getCallbackUrl() {
		String callbackUrl = systemAdministrationService.findCallbackUrl();
		// Null, empty and whitespace-only settings all count as unset.
		if (StringUtils.isBlank(callbackUrl)) {
			return null;
		}
		try {
			// Bad syntax or a relative URI throws IllegalArgumentException. An unknown scheme
			// throws MalformedURLException. Both become BadConfiguration.
			return URI.create(callbackUrl.trim()).toURL();
		} catch (IllegalArgumentException | MalformedURLException e) {
			throw new BadConfiguration("The callback URL '" + callbackUrl + "' is not a URL", e);
		}
	}
}
