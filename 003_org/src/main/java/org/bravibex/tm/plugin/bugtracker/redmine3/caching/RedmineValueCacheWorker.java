/*
 * Drains the shared refresh queue. Each start schedules one task that polls items until none are
 * left. For each item it builds a client, converts the project to its extended form and caches its
 * trackers. It then stores the result in the manager, or records an error there if any step fails.
 * Several workers drain the same queue at once; each worker's lock serializes only its own runs.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Project;

import java.time.Instant;
import java.util.Optional;

import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3Client;
import org.bravibex.tm.plugin.bugtracker.redmine3.RedmineClientInitializer;
import org.bravibex.tm.plugin.bugtracker.redmine3.converter.EntityConverter;

public class RedmineValueCacheWorker {
    private static final Logger LOGGER = LoggerFactory.getLogger(RedmineValueCacheWorker.class);
    private final EntityConverter entityConverter;

    private int id;
    private final RedmineClientInitializer redmineClientInitializer;
    private final RedmineValueCacheManager redmineValueCacheManager;
    /**
     * A second start of this worker while a run is active waits on this lock, so one worker never
     * drains twice in parallel.
     */
    private final Object lock = new Object();

    public RedmineValueCacheWorker(RedmineClientInitializer redmineClientInitializer, RedmineValueCacheManager redmineValueCacheManager, EntityConverter entityConverter) {
        this.redmineClientInitializer = redmineClientInitializer;
        this.redmineValueCacheManager = redmineValueCacheManager;
        this.entityConverter = entityConverter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void start() {
        redmineValueCacheManager.getTaskScheduler().schedule(this::processInSynchronizedBlock, Instant.now());
    }

    private void processInSynchronizedBlock() {
        synchronized (lock) {
            this.doProcess();
        }
    }

    private void doProcess() {
        Optional<RedmineBugTrackerAndProject> item;
        // The loop ends as soon as poll returns empty; items added afterwards need another start.
        while ((item = redmineValueCacheManager.getQueue().poll()).isPresent()) {
            RedmineBugTrackerAndProject redmineBtAndProject = item.get();
            updateCachedValues(redmineBtAndProject.bugTracker(), redmineBtAndProject.project());
        }
    }

    private void updateCachedValues(BugTracker bugTracker, Project project) {
        LOGGER.trace("[Worker #{}] Updating cache for project {} and bug tracker {}", id, project.getName(), bugTracker.getId());
        RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(bugTracker.getId(), project.getName());
        try {
            Redmine3Client client = redmineClientInitializer.initRedmineClient(bugTracker);
            // With no client the method returns without writing any entry, leaving the previous
            // cache state as it was.
            if (client == null) return;
            Project extendedProject = entityConverter.convertToRedmineExtendedProject(project, client, false);
            // Trackers are cached before the project entry is stored, using the base project
            // rather than the converted one.
            redmineValueCacheManager.cacheTrackersForProject(bugTracker.getId(), project, client);
            redmineValueCacheManager.updateCache(key, RedmineCachedValues.of(extendedProject));
            LOGGER.trace("[Worker #{}] Finished cache update for project {} and bug tracker {}", id, project.getName(), bugTracker.getId());
        } catch (RedmineException | RuntimeException e) {
            redmineValueCacheManager.handleCacheError(key, e, project.getName(), bugTracker);
        }
    }
}
