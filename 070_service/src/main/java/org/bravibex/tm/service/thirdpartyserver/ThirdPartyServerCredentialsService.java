package org.bravibex.tm.service.thirdpartyserver;

import org.bravibex.tm.service.servers.ManageableCredentials;

/**
 * The server's own credentials (those of no user), for any third-party server.
 */
public interface ThirdPartyServerCredentialsService {

	/**
	 * Looked up by server id; storeCredentials keeps them under that id.
	 */
	ManageableCredentials findCredentials(long serverId);

	void storeCredentials(long serverId, ManageableCredentials credentials);
}
