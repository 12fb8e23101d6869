package org.bravibex.tm.service.internal.servers;

import java.util.Optional;

import org.springframework.stereotype.Service;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.ThirdPartyServer;
import org.bravibex.tm.security.UserContextHolder;
import org.bravibex.tm.service.servers.CredentialsProvider;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * Credentials are looked up at each call and rebuilt for the given server, so nothing is cached
 * between calls.
 */
@Service
public class CredentialsProviderImpl implements CredentialsProvider {

	private final StoredCredentialsManager storeManager;

	public CredentialsProviderImpl(StoredCredentialsManager storeManager) {
		this.storeManager = storeManager;
	}

	@Override
	public Optional<Credentials> getCurrentUserCredentials(ThirdPartyServer server) {
		return getUserCredentials(server, UserContextHolder.getUsername());
	}

	@Override
	public Optional<Credentials> getUserCredentials(ThirdPartyServer server, String username) {
		// No logged-in user gives an empty result without querying the store. A user with nothing
		// stored also gets empty.
		return Optional.ofNullable(username == null ? null : storeManager.findUserCredentials(server.getId(), username))
			.map(credentials -> credentials.build(storeManager, server, username));
	}

	@Override
	public Optional<Credentials> getAppLevelCredentials(ThirdPartyServer server) {
		// The server's own credentials are built with no username.
		return Optional.ofNullable(storeManager.findAppLevelCredentials(server.getId()))
			.map(credentials -> credentials.build(storeManager, server, null));
	}
}
