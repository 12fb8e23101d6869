package org.bravibex.tm.service.internal.repository;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.cicdtrigger.CicdTrigger;

public interface CicdTriggerDao extends JpaRepository<CicdTrigger, Long> {

	CicdTrigger findByName(String name);

	/**
	 * Empty unless the trigger belongs to that project, so the id of another project's trigger is
	 * not found.
	 */
	@Query("select t from GenericProject p join p.cicdTriggers t where p.id = :projectId and t.id = :cicdTriggerId")
	Optional<CicdTrigger> findAssociatedToProject(@Param("projectId") Long projectId, @Param("cicdTriggerId") long cicdTriggerId);
}
