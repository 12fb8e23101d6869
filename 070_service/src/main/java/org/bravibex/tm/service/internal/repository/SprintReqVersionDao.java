package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.campaign.SprintReqVersion;

public interface SprintReqVersionDao extends JpaRepository<SprintReqVersion, Long> {

	@Query("select v.id from SprintReqVersion v where v.sprint.id in :sprintIds")
	List<Long> findIdsBySprintIds(List<Long> sprintIds);
}
