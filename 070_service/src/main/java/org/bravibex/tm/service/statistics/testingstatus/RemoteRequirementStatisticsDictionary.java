package org.bravibex.tm.service.statistics.testingstatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The statistics of the synchronised requirements, by the server and the remote key that they come from. */
public class RemoteRequirementStatisticsDictionary {

	private static final RemoteRequirementStatistics.Rate NONE = new RemoteRequirementStatistics.Rate(0, 0);

	private final Map<String, RemoteRequirementStatistics> statisticsByRemote = new HashMap<>();

	private final Map<String, Set<Long>> requirementIdsByRemote = new HashMap<>();

	public void add(Long serverId, String remoteKey, Long requirementId, RemoteRequirementStatistics statistics) {
		String key = serverId + "/" + remoteKey;
		statisticsByRemote.merge(key, statistics, RemoteRequirementStatistics::merge);
		requirementIdsByRemote.computeIfAbsent(key, k -> new HashSet<>()).add(requirementId);
	}

	/** The statistics of all the requirements synchronised from the remote item. */
	public RemoteRequirementStatistics getMergedStatistics(Long serverId, String remoteKey) {
		return statisticsByRemote.getOrDefault(serverId + "/" + remoteKey, new RemoteRequirementStatistics(NONE, NONE, NONE));
	}

	public Set<Long> getRequirementIdsForRemote(Long serverId, String remoteKey) {
		return requirementIdsByRemote.getOrDefault(serverId + "/" + remoteKey, Collections.emptySet());
	}
}
