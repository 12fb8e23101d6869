package org.bravibex.tm.service.internal.repository;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.bravibex.tm.domain.synchronisation.RemoteSynchronisation;

public interface RemoteSynchronisationDao extends JpaRepository<RemoteSynchronisation, Long> {

	default RemoteSynchronisation load(Long id) {
		return findById(id).orElseThrow();
	}

	List<RemoteSynchronisation> findByNameAndKind(String name, String kind);

	List<RemoteSynchronisation> findByProjectIdAndKind(Long projectId, String kind);

	/** The enabled synchronisations of a plug-in (the kind is the plug-in's id). */
	@Query("select s.id from RemoteSynchronisation s where s.kind = :pluginId and s.synchronisationEnable = true order by s.id")
	List<Long> findActiveRemoteSyncIdsByPluginId(String pluginId);

	@Query("select s.id, s.lastSynchronisationStatus from RemoteSynchronisation s where s.kind = :pluginId and s.synchronisationEnable = true order by s.id")
	List<Object[]> findActiveRemoteSyncIdsAndLastSyncStatus(String pluginId);

	/** The enabled synchronisations of a plug-in and the status of their last run, SUCCESS for one never run. */
	default Map<Long, String> findActiveRemoteSyncIdsAndLastSyncStatusByPluginId(String pluginId) {
		Map<Long, String> statuses = new LinkedHashMap<>();
		for (Object[] row : findActiveRemoteSyncIdsAndLastSyncStatus(pluginId)) {
			statuses.put((Long) row[0], row[1] == null ? "SUCCESS" : row[1].toString());
		}
		return statuses;
	}

	/** The remote keys of the requirements that the synchronisation holds. */
	@Query("select e.remoteReqId from RequirementSyncExtender e where e.remoteSynchronisation.id = :remoteSynchronisationId")
	List<String> findAllReqSyncExtenderKeys(Long remoteSynchronisationId);
}
