/*
 * Builds a ready-to-use Redmine3Client for a bug tracker from the credentials stored for the
 * reporting cache. The factory makes a bare client, and init then binds it to the tracker, the
 * credentials and the communicator factory. When no such credentials are stored, no client is
 * built.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3;

import org.springframework.stereotype.Component;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.redmine3.utils.BaseCommunicatorFactory;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

@Component
public final class RedmineClientInitializer {

	private static final Logger LOGGER = LoggerFactory.getLogger(RedmineClientInitializer.class);

	private final StoredCredentialsManager storedCredentialsManager;
	private final Redmine3ClientFactory redmine3ClientFactory;
	private final BaseCommunicatorFactory baseCommunicatorFactory;

	public RedmineClientInitializer(
		final StoredCredentialsManager storedCredentialsManager,
		final Redmine3ClientFactory redmine3ClientFactory,
		final BaseCommunicatorFactory baseCommunicatorFactory
	) {
		this.storedCredentialsManager = storedCredentialsManager;
		this.redmine3ClientFactory = redmine3ClientFactory;
		this.baseCommunicatorFactory = baseCommunicatorFactory;
	}

	/**
	 * Returns null, not a client, when no reporting cache credentials exist, so callers must check
	 * the result before use.
	 */
	public Redmine3Client initRedmineClient(final BugTracker bugTracker) {
		Credentials credentials = findCredentials(bugTracker);

		if (credentials == null) {
			LOGGER.warn("No credentials found for bugtracker {}. Cache cannot be used", bugTracker);
			return null;
		}

		// The client is created uninitialized, so init must run before it is returned.
		Redmine3Client client = redmine3ClientFactory.create();
		client.init(bugTracker, credentials, baseCommunicatorFactory);
		return client;
	}

	/**
	 * Yields null when nothing is stored for the tracker id; otherwise the stored credentials are
	 * built against this tracker.
	 */
	private Credentials findCredentials(final BugTracker bugTracker) {
		ManageableCredentials manageableCredentials =
			storedCredentialsManager.findReportingCacheCredentials(bugTracker.getId());

		if (manageableCredentials == null) {
			return null;
		}

		return manageableCredentials.build(storedCredentialsManager, bugTracker, null);
	}
}
