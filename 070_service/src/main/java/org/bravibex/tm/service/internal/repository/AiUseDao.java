package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.artificialintelligence.AiUse;
import org.bravibex.tm.domain.artificialintelligence.AiUseName;

/**
 * Repository of AI uses; findAiUseIdByUse reads only the id, so no AiUse entity is loaded for it.
 */
public interface AiUseDao extends JpaRepository<AiUse, Long> {

	/**
	 * The id of the stored AI use of that name, null when none is stored.
	 */
	@Query("select u.id from AiUse u where u.aiUseName = :use")
	Long findAiUseIdByUse(@Param("use") AiUseName use);
}
