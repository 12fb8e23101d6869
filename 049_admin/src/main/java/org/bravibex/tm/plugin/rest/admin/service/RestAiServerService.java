package org.bravibex.tm.plugin.rest.admin.service;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.bravibex.tm.domain.aiserver.AiServer;
import org.bravibex.tm.plugin.rest.admin.jackson.model.AiServerDto;
import org.bravibex.tm.plugin.rest.admin.jackson.model.LegacyAiServerDto;

/**
 * The AI servers of the administration API: read, create, update and delete, the legacy ones apart.
 */
public interface RestAiServerService {

	AiServer findAiServerById(Long aiServerId);

	Page<AiServer> findAllLegacyAiServers(Pageable pageable);

	Page<AiServer> findAllAiServers(Pageable pageable);

	/**
	 * Takes a list of ids, so one call can delete several servers.
	 */
	void deleteAiServers(List<Long> aiServerIds);

	AiServer createNewAiServer(AiServerDto aiServerDto);

	/**
	 * Legacy servers are updated through their own DTO and are listed by findAllLegacyAiServers,
	 * apart from the others.
	 */
	AiServer updateLegacyAiServer(Long aiServerId, LegacyAiServerDto aiServerDto);

	AiServer updateAiServer(Long aiServerId, AiServerDto aiServerDto);
}
