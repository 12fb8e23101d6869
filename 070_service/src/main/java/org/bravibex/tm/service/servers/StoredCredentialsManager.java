package org.bravibex.tm.service.servers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The credentials that the program keeps for the servers it talks to.
 */
public interface StoredCredentialsManager {

	/**
	 * @return the credentials kept for a server's reporting cache (the task that reads the server's values ahead of
	 *         the report forms), null where none are kept
	 */
	ManageableCredentials findReportingCacheCredentials(long serverId);

	/**
	 * @return the server's own credentials (those of no user), null where none are kept
	 */
	ManageableCredentials findAppLevelCredentials(long serverId);

	/**
	 * @return the credentials that a user keeps for a server, null where none are kept
	 */
	ManageableCredentials findUserCredentials(long serverId, String username);

	void storeAppLevelCredentials(long serverId, ManageableCredentials credentials);

	/**
	 * @return the server's OAuth 2 client configuration, null where none is kept
	 */
	ServerAuthConfiguration findServerAuthConfiguration(long serverId);

	/**
	 * @return the server's OAuth 2 client configuration, whoever asks, null where none is kept
	 */
	default ServerAuthConfiguration unsecuredFindServerAuthConfiguration(Long serverId) {
		// By default this is the same lookup as findServerAuthConfiguration, with whatever checks
		// that method makes.
		return findServerAuthConfiguration(serverId);
	}

	/**
	 * @return the OAuth 2 client configurations kept for the servers, by server id, whoever asks
	 */
	default Map<Long, ServerAuthConfiguration> unsecuredFindServerAuthConfigurations(List<Long> serverIds) {
		// Servers with no configuration are left out rather than mapped to null, so a missing key
		// means none. An id given twice lands once, and a null list throws.
		Map<Long, ServerAuthConfiguration> configurations = new HashMap<>();
		for (Long serverId : serverIds) {
			ServerAuthConfiguration configuration = findServerAuthConfiguration(serverId);
			if (configuration != null) {
				configurations.put(serverId, configuration);
			}
		}
		return configurations;
	}

	void storeServerAuthConfiguration(long serverId, ServerAuthConfiguration configuration);

	/**
	 * Forgets everything kept for the server.
	 */
	void deleteAllServerCredentials(long serverId);

	/**
	 * @return the program's secret, that the tokens it hands to third-party servers are signed with (setting
	 *         {@code squash.crypto.secret}, or one drawn at start when the setting is empty)
	 */
	char[] getSecret();
}
