package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.campaign.SprintGroup;

public interface SprintGroupDao extends JpaRepository<SprintGroup, Long> {

	/** The sprint group of the project that the synchronisation fills, or null. */
	@Query(value = "select g.CLN_ID from SPRINT_GROUP g join CAMPAIGN_LIBRARY_NODE n on n.CLN_ID = g.CLN_ID "
		+ "where n.PROJECT_ID = :projectId and g.REMOTE_SYNCHRONISATION_ID = :remoteSynchronisationId", nativeQuery = true)
	Long findIdByProjectIdAndRemoteSynchronisationId(Long projectId, Long remoteSynchronisationId);

	@Modifying
	@Query(value = "update SPRINT_GROUP set REMOTE_SYNCHRONISATION_ID = :remoteSynchronisationId where CLN_ID = :sprintGroupId", nativeQuery = true)
	void updateRemoteSyncId(Long sprintGroupId, Long remoteSynchronisationId);
}
