package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.cicdtrigger.CicdTriggerHeader;

public interface CicdTriggerHeaderDao extends JpaRepository<CicdTriggerHeader, Long> {

	List<CicdTriggerHeader> findByCicdTriggerIdOrderById(long cicdTriggerId);

	/**
	 * Compares normalized names, so the caller must pass the name already normalized.
	 */
	boolean existsByCicdTriggerIdAndNormalizedName(long cicdTriggerId, String normalizedName);

	/**
	 * Deletes only when the header belongs to the trigger; returns 0 for an unknown or foreign
	 * header.
	 */
	@Modifying
	@Query("delete from CicdTriggerHeader h where h.id = :id and h.cicdTrigger.id = :cicdTriggerId")
	int deleteByIdAndCicdTriggerId(@Param("id") long id, @Param("cicdTriggerId") long cicdTriggerId);
}
