package org.bravibex.tm.service.internal.repository;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.requirement.RemoteRequirementPerimeterStatus;
import org.bravibex.tm.domain.requirement.RequirementSyncExtender;

public interface RequirementSyncExtenderDao extends JpaRepository<RequirementSyncExtender, Long> {

	/**
	 * Null when none matches; more than one match makes the call fail.
	 */
	@Query("select ext from RequirementSyncExtender ext where ext.remoteReqId = :key and ext.remoteSynchronisation.id = :syncId")
	RequirementSyncExtender retrieveByRemoteKeyAndSyncId(@Param("key") String remoteKey, @Param("syncId") Long remoteSynchronisationId);

	@Query("select ext from RequirementSyncExtender ext where ext.remoteReqId in (:keys) and ext.remoteSynchronisation.id = :syncId")
	List<RequirementSyncExtender> findAllByRemoteKeysAndSyncId(@Param("keys") Collection<String> remoteKeys,
		@Param("syncId") Long remoteSynchronisationId);

	/**
	 * @return the extenders of the synchronisation's requirements made from those remote items, by key
	 */
	default Map<String, RequirementSyncExtender> findByRemoteKeysAndSyncId(Collection<String> remoteKeys, Long remoteSynchronisationId) {
		// With several extenders for one key, the first one returned is kept; without the merge
		// function, toMap would throw.
		return findAllByRemoteKeysAndSyncId(remoteKeys, remoteSynchronisationId).stream()
			.collect(Collectors.toMap(RequirementSyncExtender::getRemoteReqId, Function.identity(), (first, second) -> first));
	}

	/**
	 * Forgets when the synchronisation's remote items last changed, so that its next run takes them all again.
	 */
	@Modifying(flushAutomatically = true)
	@Query("update RequirementSyncExtender ext set ext.remoteLastUpdated = null where ext.remoteSynchronisation.id = :syncId")
	void resetRemoteLastUpdated(@Param("syncId") long remoteSynchronisationId);

	/**
	 * flushAutomatically writes pending entity changes before the bulk update, so the update is
	 * not overwritten by them. Entities already loaded keep their old status, as the persistence
	 * context is not cleared.
	 */
	@Modifying(flushAutomatically = true)
	@Query("update RequirementSyncExtender ext set ext.remotePerimeterStatus = :status "
		+ "where ext.remoteSynchronisation.id = :syncId and ext.remoteReqId in (:keys)")
	void updatePerimeter(@Param("syncId") Long remoteSynchronisationId, @Param("keys") List<String> remoteKeys,
		@Param("status") RemoteRequirementPerimeterStatus status);

	/**
	 * @return the sync extender of the requirement of the project synchronised from that remote item, null for none
	 */
	@Query("select sync from RequirementSyncExtender sync where sync.remoteReqId = :remoteKey and sync.requirement.project.id = :projectId")
	RequirementSyncExtender retrieveByRemoteKey(@Param("remoteKey") String remoteKey, @Param("projectId") Long projectId);
}
