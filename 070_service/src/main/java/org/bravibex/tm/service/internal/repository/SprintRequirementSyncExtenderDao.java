package org.bravibex.tm.service.internal.repository;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.campaign.SprintRequirementSyncExtender;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;

public interface SprintRequirementSyncExtenderDao extends JpaRepository<SprintRequirementSyncExtender, Long> {

	@Query("select e from SprintRequirementSyncExtender e where e.sprintReqVersion.sprint.id = :sprintId "
		+ "and e.remoteSynchronisation.id = :remoteSynchronisationId and e.remoteReqId = :remoteReqId")
	SprintRequirementSyncExtender findBySprintIdRemoteSyncIdAndRemoteReqId(Long sprintId, Long remoteSynchronisationId, String remoteReqId);

	@Query("select e.remoteReqId from SprintRequirementSyncExtender e where e.sprintReqVersion.sprint.id in :sprintIds")
	List<String> findRemoteKeysBySprintIds(List<Long> sprintIds);

	@Modifying
	@Query("update SprintRequirementSyncExtender e set e.remotePerimeterStatus = :status where e.remoteReqId in :remoteReqKeys "
		+ "and e.sprintReqVersion.id in (select v.id from SprintReqVersion v where v.sprint.id = :sprintId)")
	void updatePerimeterStatus(List<String> remoteReqKeys, Long sprintId, RemoteRequirementPerimeterStatus status);

	@Modifying
	@Query("update SprintRequirementSyncExtender e set e.remotePerimeterStatus = :status where e.remoteSynchronisation.id = :remoteSynchronisationId")
	void updatePerimeterStatusByRemoteSyncId(Long remoteSynchronisationId, RemoteRequirementPerimeterStatus status);

	@Modifying
	@Query("update SprintRequirementSyncExtender e set e.remotePerimeterStatus = :status where e.sprintReqVersion.id in :sprintReqVersionIds")
	void updatePerimeterStatusForSprintReqVersions(List<Long> sprintReqVersionIds, RemoteRequirementPerimeterStatus status);
}
