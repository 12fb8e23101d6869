package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.campaign.SprintRequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;

public interface SprintRequirementSyncExtenderDao extends JpaRepository<SprintRequirementSyncExtender, Long> {

	/**
	 * A key comes once per extender, so it repeats when several sprints hold the same remote item.
	 */
	@Query("select ext.remoteReqId from SprintRequirementSyncExtender ext where ext.sprintReqVersion.sprint.id in (:sprintIds)")
	List<String> findRemoteKeysBySprintIds(@Param("sprintIds") List<Long> sprintIds);

	/**
	 * Null when none matches; more than one match makes the call fail.
	 */
	@Query("select ext from SprintRequirementSyncExtender ext where ext.sprintReqVersion.sprint.id = :sprintId "
		+ "and ext.remoteSynchronisation.id = :syncId and ext.remoteReqId = :key")
	SprintRequirementSyncExtender findBySprintIdRemoteSyncIdAndRemoteReqId(@Param("sprintId") Long sprintId,
		@Param("syncId") Long remoteSynchronisationId, @Param("key") String remoteKey);

	/**
	 * Only extenders in that sprint change; other sprints holding the same keys keep their status.
	 */
	@Modifying(flushAutomatically = true)
	@Query("update SprintRequirementSyncExtender ext set ext.remotePerimeterStatus = :status where ext.remoteReqId in (:keys) "
		+ "and ext.sprintReqVersion.id in (select srv.id from SprintReqVersion srv where srv.sprint.id = :sprintId)")
	void updatePerimeterStatus(@Param("keys") List<String> remoteKeys, @Param("sprintId") Long sprintId,
		@Param("status") RemoteRequirementPerimeterStatus status);

	/**
	 * Sets the status of every extender of the synchronisation, across all of its sprints.
	 */
	@Modifying(flushAutomatically = true)
	@Query("update SprintRequirementSyncExtender ext set ext.remotePerimeterStatus = :status where ext.remoteSynchronisation.id = :syncId")
	void updatePerimeterStatusByRemoteSyncId(@Param("syncId") Long remoteSynchronisationId,
		@Param("status") RemoteRequirementPerimeterStatus status);

	@Modifying(flushAutomatically = true)
	@Query("update SprintRequirementSyncExtender ext set ext.remotePerimeterStatus = :status where ext.sprintReqVersion.id in (:ids)")
	void updatePerimeterStatusForSprintReqVersions(@Param("ids") List<Long> sprintReqVersionIds,
		@Param("status") RemoteRequirementPerimeterStatus status);
}
