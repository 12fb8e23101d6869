package org.bravibex.tm.service.spi;

import org.bravibex.csp.core.bugtracker.spi.DefaultOAuth2FormValues;

/**
 * The OAuth 2 handling of a bug tracker kind that says nothing of its own: an empty form.
 */
public class DefaultOAuth2ConfigurationHandler implements OAuth2ConfigurationHandler {

	@Override
	public DefaultOAuth2FormValues getDefaultValueForOauth2Form(String bugTrackerUrl) {
		return new DefaultOAuth2FormValues("", "", "");
	}
}
