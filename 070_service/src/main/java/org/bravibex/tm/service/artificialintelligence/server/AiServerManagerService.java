package org.bravibex.tm.service.artificialintelligence.server;

import java.util.List;

import org.bravibex.tm.domain.aiserver.AiServer;

/**
 * Creates and deletes the AI servers.
 */
public interface AiServerManagerService {

	/**
	 * A credentials change leaves the server's own columns as they were, hence
	 * forceAuditAfterCredentialsUpdate.
	 */
	void persist(AiServer aiServer);

	/**
	 * Deletes the servers, after unbinding them from their projects and forgetting their credentials.
	 */
	void deleteAiServers(List<Long> aiServerIds);

	/**
	 * Stamps the server as modified by the current user, since a change of its credentials changes no column of its
	 * own.
	 */
	void forceAuditAfterCredentialsUpdate(long aiServerId);
}
