package org.bravibex.tm.service.internal.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.campaign.SprintGroup;

public interface SprintGroupDao extends JpaRepository<SprintGroup, Long> {

	/**
	 * @return the sprint group of the project that the synchronisation puts its sprints in, null where none
	 */
	@Query(value = "select sprintGroup.CLN_ID from SPRINT_GROUP sprintGroup "
		+ "join CAMPAIGN_LIBRARY_NODE node on node.CLN_ID = sprintGroup.CLN_ID "
		+ "where node.PROJECT_ID = :projectId and sprintGroup.REMOTE_SYNCHRONISATION_ID = :syncId", nativeQuery = true)
	Long findIdByProjectIdAndRemoteSynchronisationId(@Param("projectId") Long projectId, @Param("syncId") Long remoteSynchronisationId);

	/**
	 * Native update. Pending changes are flushed first, but loaded SprintGroup entities keep their
	 * old synchronisation id until reloaded.
	 */
	@Modifying(flushAutomatically = true)
	@Query(value = "update SPRINT_GROUP set REMOTE_SYNCHRONISATION_ID = :syncId where CLN_ID = :groupId", nativeQuery = true)
	void updateRemoteSyncId(@Param("groupId") Long sprintGroupId, @Param("syncId") Long remoteSynchronisationId);
}
