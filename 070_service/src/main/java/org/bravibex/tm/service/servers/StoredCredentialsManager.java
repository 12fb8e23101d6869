package org.bravibex.tm.service.servers;

/**
 * The credentials that the program keeps for the servers it talks to.
 */
public interface StoredCredentialsManager {

	/**
	 * @return the credentials kept for a server's reporting cache (the task that reads the server's values ahead of
	 *         the report forms), null where none are kept
	 */
	ManageableCredentials findReportingCacheCredentials(long serverId);
}
