package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;

public interface RequirementSyncExtenderDao extends JpaRepository<RequirementSyncExtender, Long> {

	/**
	 * @return the sync extender of the requirement of the project synchronised from that remote item, null for none
	 */
	@Query("select sync from RequirementSyncExtender sync where sync.remoteReqId = :remoteKey and sync.requirement.project.id = :projectId")
	RequirementSyncExtender retrieveByRemoteKey(@Param("remoteKey") String remoteKey, @Param("projectId") Long projectId);
}
