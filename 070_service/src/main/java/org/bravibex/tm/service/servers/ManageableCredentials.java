package org.bravibex.tm.service.servers;

import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.domain.servers.ThirdPartyServer;

/**
 * Credentials as the program keeps them.
 */
public interface ManageableCredentials {

	/**
	 * @return the credentials to authenticate on the server with, for the given user (null: the server's own)
	 */
	Credentials build(StoredCredentialsManager storeManager, ThirdPartyServer server, String username);
}
