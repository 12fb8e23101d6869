package org.bravibex.tm.service.statistics.testingstatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The test statistics of the requirements synchronised from remote items, merged by remote item (a server and a key):
 * an item synchronised into several requirements gets the sum of their statistics.
 */
public class RemoteRequirementStatisticsDictionary {

	/**
	 * A remote item: its server and key.
	 */
	public record RemoteKey(Long serverId, String key) {
	}

	public final Map<RemoteKey, RemoteRequirementStatistics> combinedStats = new HashMap<>();

	private final Map<RemoteKey, Set<Long>> requirementIds = new HashMap<>();

	void add(Long serverId, String key, Long requirementId, RemoteRequirementStatistics statistics) {
		RemoteKey remoteKey = new RemoteKey(serverId, key);
		// A set, so the same requirement added twice is listed once here, while its statistics are
		// still summed twice below.
		requirementIds.computeIfAbsent(remoteKey, ignored -> new HashSet<>()).add(requirementId);
		combinedStats.computeIfAbsent(remoteKey, ignored -> new RemoteRequirementStatistics()).add(statistics);
	}

	/**
	 * @return the requirements synchronised from the item, none where it is not known
	 */
	public Set<Long> getRequirementIdsForRemote(Long serverId, String key) {
		return requirementIds.getOrDefault(new RemoteKey(serverId, key), Set.of());
	}

	public RemoteRequirementStatistics getMergedStatistics(Long serverId, String key) {
		// Null where the item is unknown, unlike getRequirementIdsForRemote, which gives an empty
		// set.
		return combinedStats.get(new RemoteKey(serverId, key));
	}
}
