package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

import java.time.Instant;
import java.util.HashSet;
import java.util.List;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClient;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClientFactory;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.GenericListResponse;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Team;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * Drains the manager's queue: for each bug tracker and project path, reads the team members, tags, areas and
 * iterations of the project with the bug tracker's reporting cache credentials, and caches them.
 */
public class AzureDevopsValueCacheWorker {

	private static final Logger LOGGER = LoggerFactory.getLogger(AzureDevopsValueCacheWorker.class);

	private final AzureDevopsValueCacheManager manager;

	private final AzureDevOpsClientFactory clientFactory;

	private final int id;

	/** one run of this worker at a time; the workers run side by side */
	private final Object lock = new Object();

	public AzureDevopsValueCacheWorker(AzureDevopsValueCacheManager manager, AzureDevOpsClientFactory clientFactory, int id) {
		this.manager = manager;
		this.clientFactory = clientFactory;
		this.id = id;
	}

	/**
	 * Schedules a run now, and returns.
	 */
	public void start() {
		// Returns at once. The run happens later on the manager's scheduler thread, not on the
		// caller's.
		manager.getTaskScheduler().schedule(this::processInSynchronizedBlock, Instant.now());
	}

	private void processInSynchronizedBlock() {
		// A second start while this worker is draining waits here. It then finds the queue empty
		// or carries on with what was added meanwhile.
		synchronized (lock) {
			AzureDevopsBugTrackerAndPath item;
			// Polls until the queue is empty, so items queued during a run are handled in the same
			// run.
			while ((item = manager.getQueue().poll()) != null) {
				updateCachedValues(item.bugTracker(), item.path());
			}
		}
	}

	private void updateCachedValues(BugTracker bugTracker, String path) {
		LOGGER.trace("[Worker #{}] Updating cache for project {} and bug tracker {}", id, path, bugTracker.getId());
		AzureDevopsCompositeCacheKey key = new AzureDevopsCompositeCacheKey(bugTracker.getId(), path);
		try {
			Credentials credentials = findCredentials(bugTracker);
			// Without credentials the cached entry is left as it was, neither refreshed nor marked
			// in error.
			if (credentials == null) {
				LOGGER.warn("[Worker #{}] No reporting cache credentials for bug tracker {}: its cache is not updated", id, bugTracker.getId());
				return;
			}
			AzureDevOpsClient client = clientFactory.createAndInitClientAndCredentials(bugTracker, credentials);
			GenericListResponse<Team> teams = client.getTeams(path);
			// Each value goes through its pool so that projects of one bug tracker share
			// instances. Areas and iterations are single root nodes: each is wrapped in a one-item
			// list for the pool and taken back with getFirst.
			long bugTrackerId = bugTracker.getId();
			manager.cacheMap.put(key, AzureDevopsCachedValues.of(
				new HashSet<>(manager.getTeamMembersPool().replaceWithReferences(bugTrackerId, List.copyOf(client.findTeamMembers(path, teams)))),
				manager.getTagsPool().replaceWithReferences(bugTrackerId, client.findAllTags(path)),
				manager.getAreasPool().replaceWithReferences(bugTrackerId, List.of(client.getProjectAreas(path))).getFirst(),
				manager.getIterationsPool().replaceWithReferences(bugTrackerId, List.of(client.getProjectIterations(path))).getFirst()));
			LOGGER.trace("[Worker #{}] Finished cache update for project {} and bug tracker {}", id, path, bugTracker.getId());
		} catch (RuntimeException e) {
			AzureDevopsCachedValues previous = manager.cacheMap.get(key);
			manager.cacheMap.put(key, previous == null ? AzureDevopsCachedValues.error() : previous.withLastUpdateError());
			LOGGER.error("[Worker #{}] Error while updating cache for project {} and bug tracker {}", id, path, bugTracker.getId(), e);
		}
	}

	private Credentials findCredentials(BugTracker bugTracker) {
		StoredCredentialsManager storedCredentialsManager = manager.getStoredCredentialsManager();
		ManageableCredentials credentials = storedCredentialsManager.findReportingCacheCredentials(bugTracker.getId());
		// Null stored credentials give null, which the caller treats as "nothing to refresh".
		return credentials == null ? null : credentials.build(storedCredentialsManager, bugTracker, null);
	}
}
