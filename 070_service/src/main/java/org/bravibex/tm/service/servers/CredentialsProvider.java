package org.bravibex.tm.service.servers;

import java.util.Optional;

import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.ThirdPartyServer;

/**
 * The credentials to call a server with, as the program keeps them.
 */
public interface CredentialsProvider {

	/**
	 * @return the credentials that the logged-in user keeps for the server
	 */
	Optional<Credentials> getCurrentUserCredentials(ThirdPartyServer server);

	/**
	 * @return the server's own credentials, those of no user
	 */
	Optional<Credentials> getAppLevelCredentials(ThirdPartyServer server);

	/**
	 * @return the credentials that a user keeps for the server
	 */
	Optional<Credentials> getUserCredentials(ThirdPartyServer server, String username);

	/**
	 * @return whether the server has credentials of its own
	 */
	default boolean hasAppLevelCredentials(ThirdPartyServer server) {
		// True only where credentials are found. An empty optional, whatever its cause, reads as
		// none.
		return getAppLevelCredentials(server).isPresent();
	}

	/**
	 * @return whether the logged-in user keeps credentials for the server
	 */
	default boolean hasCredentials(ThirdPartyServer server) {
		// Looks only at the logged-in user's credentials. The server's own credentials don't count
		// here; hasAppLevelCredentials checks those.
		return getCurrentUserCredentials(server).isPresent();
	}
}
