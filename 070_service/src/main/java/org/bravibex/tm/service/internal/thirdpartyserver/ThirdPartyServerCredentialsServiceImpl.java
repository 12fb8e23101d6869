package org.bravibex.tm.service.internal.thirdpartyserver;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;
import org.bravibex.tm.service.thirdpartyserver.ThirdPartyServerCredentialsService;

/**
 * Reads and stores the application-level credentials of a third-party server. Both operations need
 * ROLE_ADMIN.
 */
@Service
@Transactional
public class ThirdPartyServerCredentialsServiceImpl implements ThirdPartyServerCredentialsService {

	private final StoredCredentialsManager storedCredentialsManager;

	public ThirdPartyServerCredentialsServiceImpl(StoredCredentialsManager storedCredentialsManager) {
		this.storedCredentialsManager = storedCredentialsManager;
	}

	/**
	 * Read-only. The stored credentials are returned as the manager gives them.
	 */
	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	@Transactional(readOnly = true)
	public ManageableCredentials findCredentials(long serverId) {
		return storedCredentialsManager.findAppLevelCredentials(serverId);
	}

	@Override
	@PreAuthorize("hasRole('ROLE_ADMIN')")
	public void storeCredentials(long serverId, ManageableCredentials credentials) {
		storedCredentialsManager.storeAppLevelCredentials(serverId, credentials);
	}
}
