package org.bravibex.tm.service.internal.repository;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;
import org.bravibex.tm.domain.synchronisation.SynchronisationStatus;

public interface RemoteSynchronisationDao extends JpaRepository<RemoteSynchronisation, Long> {

	List<RemoteSynchronisation> findByNameAndKind(String name, String kind);

	List<RemoteSynchronisation> findByProjectIdAndKind(Long projectId, String kind);
	/**
	 * @return the keys of the remote items that the synchronisation made requirements of
	 */
	@Query("select ext.remoteReqId from RequirementSyncExtender ext where ext.remoteSynchronisation.id = :syncId")
	List<String> findAllReqSyncExtenderKeys(@Param("syncId") Long remoteSynchronisationId);

	/**
	 * Each row is [id as Long, status as SynchronisationStatus or null], the shape that the
	 * default method below casts to.
	 */
	@Query("select sync.id, sync.lastSynchronisationStatus from RemoteSynchronisation sync "
		+ "where sync.kind = :kind and sync.synchronisationEnable = true order by sync.id")
	List<Object[]> findActiveRemoteSyncIdsAndLastSyncStatus(@Param("kind") String pluginId);

	/**
	 * @return the synchronisations of a plug-in that are enabled, with the name of their last status; those that never
	 *         ran have the status of those that succeeded
	 */
	default Map<Long, String> findActiveRemoteSyncIdsAndLastSyncStatusByPluginId(String pluginId) {
		// The LinkedHashMap keeps the query's ascending id order.
		Map<Long, String> statusById = new LinkedHashMap<>();
		for (Object[] row : findActiveRemoteSyncIdsAndLastSyncStatus(pluginId)) {
			// A null status means the synchronisation never ran; it is reported as SUCCESS.
			SynchronisationStatus status = (SynchronisationStatus) row[1];
			statusById.put((Long) row[0], (status == null ? SynchronisationStatus.SUCCESS : status).name());
		}
		return statusById;
	}

	default RemoteSynchronisation load(Long id) {
		// Throws NoSuchElementException for an unknown id instead of returning an empty Optional.
		return findById(id).orElseThrow();
	}

	/** The enabled synchronisations of a plug-in (the kind is the plug-in's id). */
	@Query("select s.id from RemoteSynchronisation s where s.kind = :pluginId and s.synchronisationEnable = true order by s.id")
	List<Long> findActiveRemoteSyncIdsByPluginId(@Param("pluginId") String pluginId);
}
