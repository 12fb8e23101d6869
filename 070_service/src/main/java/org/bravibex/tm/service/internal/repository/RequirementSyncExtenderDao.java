package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.Map;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;

public interface RequirementSyncExtenderDao extends JpaRepository<RequirementSyncExtender, Long> {

	@Query("select e from RequirementSyncExtender e where e.remoteSynchronisation.id = :syncId and e.remoteReqId in :remoteKeys")
	List<RequirementSyncExtender> findAllByRemoteKeysAndSyncId(Collection<String> remoteKeys, Long syncId);

	/** The extenders of the synchronisation for the remote keys, by remote key. */
	default Map<String, RequirementSyncExtender> findByRemoteKeysAndSyncId(Collection<String> remoteKeys, Long syncId) {
		return findAllByRemoteKeysAndSyncId(remoteKeys, syncId).stream()
			.collect(Collectors.toMap(RequirementSyncExtender::getRemoteReqId, Function.identity(), (first, second) -> first));
	}

	/** Forgets when the remote items were last updated, so that the next run updates every requirement. */
	@Modifying
	@Query("update RequirementSyncExtender e set e.remoteLastUpdated = null where e.remoteSynchronisation.id = :syncId")
	void resetRemoteLastUpdated(Long syncId);

	@Modifying
	@Query("update RequirementSyncExtender e set e.remotePerimeterStatus = :status where e.remoteSynchronisation.id = :syncId and e.remoteReqId in :remoteKeys")
	void updatePerimeter(Long syncId, Collection<String> remoteKeys, RemoteRequirementPerimeterStatus status);
	/**
	 * @return the sync extender of the requirement of the project synchronised from that remote item, null for none
	 */
	@Query("select sync from RequirementSyncExtender sync where sync.remoteReqId = :remoteKey and sync.requirement.project.id = :projectId")
	RequirementSyncExtender retrieveByRemoteKey(@Param("remoteKey") String remoteKey, @Param("projectId") Long projectId);
}
