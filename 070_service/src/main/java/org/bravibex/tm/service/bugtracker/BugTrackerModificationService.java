package org.bravibex.tm.service.bugtracker;

import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.ServerAuthConfiguration;

/**
 * The credentials and OAuth 2 configuration of a bug tracker.
 */
public interface BugTrackerModificationService {

	/**
	 * The credentials held for the bug tracker, as a store call last gave them.
	 */
	ManageableCredentials findCredentials(long bugTrackerId);

	void storeCredentials(long bugTrackerId, ManageableCredentials credentials);

	/**
	 * The OAuth 2 configuration of the bug tracker, as a store call last gave it.
	 */
	ServerAuthConfiguration findAuthConfiguration(long bugTrackerId);

	void storeAuthConfiguration(long bugTrackerId, ServerAuthConfiguration configuration);
}
