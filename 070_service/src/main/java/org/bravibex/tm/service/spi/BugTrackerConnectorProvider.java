package org.bravibex.tm.service.spi;

import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * What a plug-in offers for a kind of bug tracker through a simple connector.
 */
public interface BugTrackerConnectorProvider {

	String getBugTrackerKind();

	String getLabel();

	BugTrackerConnector createConnector(BugTracker bugTracker);

	/**
	 * Same default as the advanced provider: a new DefaultOAuth2ConfigurationHandler on each call.
	 */
	default OAuth2ConfigurationHandler getOAuth2ConfigurationHandler() {
		return new DefaultOAuth2ConfigurationHandler();
	}
}
