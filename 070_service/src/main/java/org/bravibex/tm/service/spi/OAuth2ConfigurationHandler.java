package org.bravibex.tm.service.spi;

import org.bravibex.csp.core.bugtracker.spi.DefaultOAuth2FormValues;

/**
 * How a kind of bug tracker takes part in OAuth 2: what its configuration form is prefilled with.
 */
public interface OAuth2ConfigurationHandler {

	/**
	 * Given the bug tracker's URL. The default handler ignores it.
	 */
	DefaultOAuth2FormValues getDefaultValueForOauth2Form(String bugTrackerUrl);
}
