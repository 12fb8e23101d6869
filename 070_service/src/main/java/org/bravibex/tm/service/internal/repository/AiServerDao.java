package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.bravibex.tm.domain.aiserver.AiServer;

/**
 * Repository of AI servers, looked up by id or by name.
 */
public interface AiServerDao extends JpaRepository<AiServer, Long> {

	/**
	 * Null when no server has this name.
	 */
	AiServer findByName(String name);
}
