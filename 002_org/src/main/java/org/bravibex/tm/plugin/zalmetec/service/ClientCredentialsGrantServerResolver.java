/*
 * Works out which third-party servers authenticate through an OAuth 2 client-credentials grant,
 * either for one server or for a whole collection. Only servers whose protocol is OAUTH_2 have
 * their stored authentication configuration loaded, and GenericServerOAuth2Conf judges that
 * configuration.
 */
package org.bravibex.tm.plugin.zalmetec.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.servers.AuthenticationProtocol;
import org.bravibex.tm.domain.servers.ThirdPartyServer;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.spi.GenericServerOAuth2Conf;

@Service
@Transactional(readOnly = true)
public class ClientCredentialsGrantServerResolver {

	private final StoredCredentialsManager storedCredentialsManager;

	public ClientCredentialsGrantServerResolver(StoredCredentialsManager storedCredentialsManager) {
		this.storedCredentialsManager = storedCredentialsManager;
	}

	/**
	 * Non-OAuth 2 servers return false at once, so their configuration is never loaded.
	 */
	public boolean usesClientCredentialsGrant(ThirdPartyServer server) {
		if (server.getAuthenticationProtocol() != AuthenticationProtocol.OAUTH_2) {
			return false;
		}
		return GenericServerOAuth2Conf.describesClientCredentialsGrant(
			storedCredentialsManager.unsecuredFindServerAuthConfiguration(server.getId()));
	}

	/**
	 * Returns the ids of the servers that use the grant. A collection with no OAuth 2 server gives
	 * an empty immutable set.
	 */
	public Set<Long> findClientCredentialsGrantServerIds(Collection<? extends ThirdPartyServer> servers) {
		List<Long> oauth2ServerIds = servers.stream()
			.filter(server -> server.getAuthenticationProtocol() == AuthenticationProtocol.OAUTH_2)
			.map(ThirdPartyServer::getId)
			.toList();
		// With no OAuth 2 ids, this returns early and the batch lookup is skipped.
		if (oauth2ServerIds.isEmpty()) {
			return Set.of();
		}
		return storedCredentialsManager.unsecuredFindServerAuthConfigurations(oauth2ServerIds).entrySet().stream()
			.filter(entry -> GenericServerOAuth2Conf.describesClientCredentialsGrant(entry.getValue()))
			.map(Map.Entry::getKey)
			.collect(Collectors.toSet());
	}
}
