package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.campaign.SprintReqVersion;

public interface SprintReqVersionDao extends JpaRepository<SprintReqVersion, Long> {

	/**
	 * Ids of the sprint requirement versions of all the listed sprints, in no set order.
	 */
	@Query("select srv.id from SprintReqVersion srv where srv.sprint.id in (:sprintIds)")
	List<Long> findIdsBySprintIds(@Param("sprintIds") List<Long> sprintIds);
}
