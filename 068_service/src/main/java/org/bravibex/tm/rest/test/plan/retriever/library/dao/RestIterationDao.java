package org.bravibex.tm.rest.test.plan.retriever.library.dao;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.Repository;
import org.bravibex.tm.domain.campaign.Iteration;

/**
 * Extends Repository rather than CrudRepository, so the UUID lookup is the only operation exposed.
 */
public interface RestIterationDao extends Repository<Iteration, Long> {

	/**
	 * @return the iteration of this UUID, null where there is none
	 */
	@Query("select i from Iteration i where i.uuid = ?1")
	Iteration findByUUID(String uuid);
}
