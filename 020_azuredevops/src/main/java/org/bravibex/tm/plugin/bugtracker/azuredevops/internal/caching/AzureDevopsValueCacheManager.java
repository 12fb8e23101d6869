/*
 * Keeps per bug tracker and project path snapshots of Azure DevOps team members, tags, areas and
 * iterations in cacheMap, and refreshes them in the background. After construction, init creates
 * the workers and schedules refresh either at a fixed rate or by cron. Each refresh evicts pool
 * items, reads the bound project paths from the DAO, queues every tracker and path pair, drops
 * entries no longer bound and starts the workers. Readers go through findCachedValues, which
 * returns only entries holding values and queues a fetch when none is usable. The public
 * refreshCache methods run the same queue-then-start sequence on the scheduler.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

import jakarta.annotation.PostConstruct;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.CronExpression;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerCacheInfo;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.AzureDevOpsClientFactory;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Nodes;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.Tag;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.client.model.TeamMember;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.exception.CannotFindNextMatchWithCronException;
import org.bravibex.tm.plugin.bugtracker.azuredevops.internal.exception.InvalidCacheUpdateCronException;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * This is the main class to access caching in the Azure DevOps plugin. It manages a {@link #cacheMap}
 * of cached values mapped by bug tracker and project path.
 * The manager is also responsible of scheduling cache fresh, either with a regular fixed delay waiting strategy
 * or using a Cron expression (see <tt>squash.bugtracker.cache-update-cron</tt>).
 * During the (re)building phase, we add all Azure DevOps bug tracker & project path couples
 * to the <tt>updateQueue</tt>, which in turn is being processed by workers of an internal <tt>workerPoolSize</tt>.
 * <p/>
 * In order to minimize memory consumption, we use pools for each individual remote value.
 * These value pools return always the same reference for a value with the same identity.
 */
@Service
public class AzureDevopsValueCacheManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(AzureDevopsValueCacheManager.class);
    /**
     * In minutes: under cron scheduling, an immediate first build runs only when the next cron
     * match is further away than this.
     */
    private static final long INITIAL_CACHE_CONSTRUCTION_THRESHOLD = 5L;
    /**
     * In seconds; the lower bound for the fixed-rate refresh period.
     */
    private static final long MIN_CACHE_UPDATE_DELAY = 60L;

    /**
     * A concurrent map because scheduled refreshes and reader threads use it at once; buildCache
     * removes entries whose pair is no longer bound.
     */
    final Map<AzureDevopsCompositeCacheKey, AzureDevopsCachedValues> cacheMap = new ConcurrentHashMap<>();

    private final AzureDevopsValueCacheDao azureDevopsValueCacheDao;
    private final TaskScheduler taskScheduler;
    private final StoredCredentialsManager storedCredentialsManager;
    private final AzureDevOpsClientFactory azureDevOpsClientFactory;
    /**
     * Pending tracker and path pairs; the queue orders itself so that erroring entries come first.
     */
    private final AzureDevopsValueCacheQueue updateQueue = new AzureDevopsValueCacheQueue();
    private final List<AzureDevopsValueCacheWorker> workers = new ArrayList<>();

    /**
     * The pools are keyed by identity unique name, tag id and node id; each refresh evicts from
     * all four, and the getters below hand out these same instances.
     */
    private final AzureDevopsValuePool<TeamMember, String> teamMembersPool =
            new AzureDevopsValuePool<>(teamMember -> teamMember.getIdentity().getUniqueName());
    private final AzureDevopsValuePool<Tag, String> tagsPool = new AzureDevopsValuePool<>(Tag::getId);
    private final AzureDevopsValuePool<Nodes, String> areasPool = new AzureDevopsValuePool<>(Nodes::getId);
    private final AzureDevopsValuePool<Nodes, String> iterationsPool = new AzureDevopsValuePool<>(Nodes::getId);

    /**
     * In seconds, one day by default; it also sets the pool eviction age in evictUnusedPoolItems.
     */
    @Value("${squash.bugtracker.cache-update-delay:86400}")
    private long cacheUpdateDelay;

    /**
     * When set, this replaces the fixed-rate schedule; it is validated only when init runs.
     */
    @Value("${squash.bugtracker.cache-update-cron:#{null}}")
    private String cacheUpdateCron;

    /**
     * The injected value overwrites this initializer and also defaults to 5; a value below 1 makes
     * init throw.
     */
    @Value("${squash.bugtracker.cache-worker-pool-size:5}")
    private int workerPoolSize = 5;

    public AzureDevopsValueCacheManager(AzureDevopsValueCacheDao azureDevopsValueCacheDao, TaskScheduler taskScheduler, StoredCredentialsManager storedCredentialsManager, AzureDevOpsClientFactory azureDevOpsClientFactory) {
        this.azureDevopsValueCacheDao = azureDevopsValueCacheDao;
        this.taskScheduler = taskScheduler;
        this.storedCredentialsManager = storedCredentialsManager;
        this.azureDevOpsClientFactory = azureDevOpsClientFactory;
    }

    @PostConstruct
    public void init() {
        // The workers must exist before a scheduled refresh reaches processQueue.
        initializeWorkerPool();
        startBackgroundThread();
    }

    private void initializeWorkerPool() {
        if (workerPoolSize < 1) {
            throw new IllegalArgumentException("Worker pool size (defined with property \"squash.bugtracker.cache-worker-pool-size\") must be at least 1.");
        }
        for (int i = 0; i < workerPoolSize; i++) {
            workers.add(new AzureDevopsValueCacheWorker(this, azureDevOpsClientFactory, i));
        }
    }

    private void startBackgroundThread() {
        if (cacheUpdateCron != null) {
            scheduleCronBasedCacheUpdate();
        } else {
            scheduleFixedRateCacheUpdate();
        }
    }

    private void scheduleFixedRateCacheUpdate() {
        long configuredCacheUpdateDelayInMs = cacheUpdateDelay * 1000L;
        // Floors the period at one minute: 30 s becomes 60000 ms, while the default 86400 s stays
        // 86400000 ms.
        long cacheUpdateDelayInMs = Math.max(configuredCacheUpdateDelayInMs, MIN_CACHE_UPDATE_DELAY * 1000L);
        taskScheduler.scheduleAtFixedRate(this::refresh, Duration.ofMillis(cacheUpdateDelayInMs));
    }

    private void scheduleCronBasedCacheUpdate() {
        long minutesUntilNextUpdate = getMinutesUntilNextUpdate();
        // With a cron firing daily at 02:00 and startup at 10:00, the next match is 960 minutes
        // away, so the cache is built now; at 01:57 it is 3 minutes away, and the first build
        // waits for the cron.
        if (minutesUntilNextUpdate > INITIAL_CACHE_CONSTRUCTION_THRESHOLD) {
            LOGGER.info("Found cron expression with value \"{}\". The initial cache construction will begin now, and the next cache update is in {} minutes.",
                    cacheUpdateCron,
                    minutesUntilNextUpdate
            );
            taskScheduler.schedule(this::refresh, Instant.now());
        } else {
            LOGGER.info("Found cron expression with value \"{}\". The initial cache construction will begin in {} minutes.",
                    cacheUpdateCron,
                    minutesUntilNextUpdate
            );
        }

        // This is registered in both branches, so the cron drives every later refresh.
        taskScheduler.schedule(this::refresh, new CronTrigger(cacheUpdateCron));
    }

    private long getMinutesUntilNextUpdate() {
        // Rejects an invalid expression before anything is scheduled.
        if (!CronExpression.isValidExpression(cacheUpdateCron)) {
            throw new InvalidCacheUpdateCronException(cacheUpdateCron);
        }

        CronExpression cronExpression = CronExpression.parse(cacheUpdateCron);
        Temporal next = cronExpression.next(LocalDateTime.now());
        // next returns null when the expression has no future match, which is reported as its own
        // failure.
        if (next == null) {
            throw new CannotFindNextMatchWithCronException(cacheUpdateCron);
        }
        // Counts whole minutes, truncated: a match 4 min 59 s away gives 4.
        return LocalDateTime.now().until(next, ChronoUnit.MINUTES);
    }

    private void refresh() {
        // Eviction runs before rebuilding, so the pools are trimmed even if buildCache throws.
        evictUnusedPoolItems();
        LOGGER.info("Start cache refresh.");
        buildCache();
        LOGGER.info("Done queuing cache refresh instructions.");
    }

    private void evictUnusedPoolItems() {
        LOGGER.trace("Evicting unused items from value pools");

        long poolSizeBeforeEviction = teamMembersPool.size() + tagsPool.size() + areasPool.size() + iterationsPool.size();
        // Three refresh periods in milliseconds: the default 86400 s gives 259200000.
        long valuePoolEvictionDelay = cacheUpdateDelay * 3 * 1000L;

        teamMembersPool.evictUnusedItems(valuePoolEvictionDelay);
        tagsPool.evictUnusedItems(valuePoolEvictionDelay);
        areasPool.evictUnusedItems(valuePoolEvictionDelay);
        iterationsPool.evictUnusedItems(valuePoolEvictionDelay);

        int poolSizeAfterEviction = teamMembersPool.size() + tagsPool.size() + areasPool.size() + iterationsPool.size();
        LOGGER.trace("Removed {} out of {} items from value pools", poolSizeBeforeEviction - poolSizeAfterEviction, poolSizeBeforeEviction);
    }

    private void buildCache() {
        Map<Long, List<String>> projectPathsByBugTrackerId = azureDevopsValueCacheDao.getProjectPathsByBugTrackerId();
        List<BugTracker> bugTrackers = azureDevopsValueCacheDao.getAllAzureDevopsBugTrackers();
        List<AzureDevopsCompositeCacheKey> keysStillInUse = new ArrayList<>();

        bugTrackers.forEach(bugTracker -> {
            // Copying into a set drops duplicate paths; a tracker with no bound project gets an
            // empty list and queues nothing.
            Set<String> projectPaths = new HashSet<>(projectPathsByBugTrackerId.getOrDefault(bugTracker.getId(), List.of()));
            projectPaths.forEach(projectPath -> {
                addToQueue(bugTracker, projectPath);
                keysStillInUse.add(new AzureDevopsCompositeCacheKey(bugTracker.getId(), projectPath));
            });
        });

        // Drops entries whose tracker and path pair is no longer bound, so the map keeps no values
        // for unbound projects.
        cacheMap.keySet().removeIf(key -> !keysStillInUse.contains(key));
        // The workers start only after every pair has been queued.
        processQueue();
    }

    public AzureDevopsValuePool<TeamMember, String> getTeamMembersPool() {
        return teamMembersPool;
    }

    public AzureDevopsValuePool<Tag, String> getTagsPool() {
        return tagsPool;
    }

    public AzureDevopsValuePool<Nodes, String> getAreasPool() {
        return areasPool;
    }

    public AzureDevopsValuePool<Nodes, String> getIterationsPool() {
        return iterationsPool;
    }

    public boolean isCacheEnabled(long bugTrackerId) {
        // The cache counts as enabled only when reporting-cache credentials are stored for the
        // tracker; a null lookup means disabled.
        ManageableCredentials manageableCredentials = storedCredentialsManager.findReportingCacheCredentials(bugTrackerId);
        return manageableCredentials != null;
    }

    public boolean hasLastCacheUpdateFailed(Long bugTrackerId, String projectPath) {
        AzureDevopsCompositeCacheKey key = new AzureDevopsCompositeCacheKey(bugTrackerId, projectPath);
        AzureDevopsCachedValues cachedValues = cacheMap.get(key);
        if (cachedValues == null) {
            return false;
        }
        // True only for an entry flagged with an error that had at least one earlier successful
        // update; withLastUpdateError keeps lastSuccessfulUpdated, so this reads the entry's own
        // date. A pair never cached, or one whose every fetch failed, gives false.
        return cachedValues.hasCacheError() && cachedValues.withLastUpdateError().lastSuccessfulUpdated() != null;
    }

    public Optional<AzureDevopsCachedValues> findCachedValues(BugTracker bugTracker, String path) {
        AzureDevopsCompositeCacheKey key = new AzureDevopsCompositeCacheKey(bugTracker.getId(), path);
        AzureDevopsCachedValues azureDevopsCachedValues = cacheMap.get(key);

        // Entries built by error() have hasCachedValues false and are not returned; entries marked
        // by withLastUpdateError keep their old values and still are.
        if (azureDevopsCachedValues != null && azureDevopsCachedValues.hasCachedValues()) {
            return Optional.of(azureDevopsCachedValues);
        } else {
            addToQueueIfNeeded(bugTracker, path);
            return Optional.empty();
        }
    }

    private void addToQueueIfNeeded(BugTracker bugTracker, String path) {
        AzureDevopsCompositeCacheKey key = new AzureDevopsCompositeCacheKey(bugTracker.getId(), path);
        // A present entry without an error is treated as current; a missing or erroring entry gets
        // queued.
        if (cacheMap.containsKey(key) && !cacheMap.get(key).hasCacheError()) {
            LOGGER.trace("Cache for project {} and bug tracker {} is already up to date", path, bugTracker.getId());
        } else {
            LOGGER.trace("Queuing cache updates for project {} and bug tracker {}", path, bugTracker.getId());
            addToQueue(bugTracker, path);
        }
    }

    private void addToQueue(BugTracker bugTracker, String projectPath) {
        AzureDevopsBugTrackerAndPath azureDevopsBugTrackerAndPath = new AzureDevopsBugTrackerAndPath(bugTracker, projectPath);
        // This is an early check only; enqueue repeats it under the queue lock, and that repeat
        // keeps a pair from being queued twice when two threads add it at once.
        if (!updateQueue.contains(azureDevopsBugTrackerAndPath)) {
            LOGGER.trace("Add project {} and bug tracker {} to cache refresh queue", projectPath, bugTracker.getId());
            updateQueue.enqueue(azureDevopsBugTrackerAndPath, cacheMap);
        }
    }

    public void refreshCache(BugTracker bugTracker) {
        // Runs on the scheduler, so the caller does not wait for the database query or for the
        // workers to start.
        taskScheduler.schedule(() -> refreshForBugtracker(bugTracker), Instant.now());
    }

    private void refreshForBugtracker(BugTracker bugTracker) {
        LOGGER.info("Refreshing cache for bugtracker {}", bugTracker.getId());
        // Queues every bound path, even ones already cached without error.
        Set<String> projectPaths = azureDevopsValueCacheDao.getAzureDevopsProjectPathsByBugTrackerId(bugTracker.getId());
        for (String projectPath : projectPaths) {
            addToQueue(bugTracker, projectPath);
        }
        processQueue();
    }

    public void refreshCache(BugTracker bugTracker, Long projectId) {
        taskScheduler.schedule(() -> refreshForProject(bugTracker, projectId), Instant.now());
    }

    private void refreshForProject(BugTracker bugTracker, long projectId) {
        LOGGER.info("Refreshing cache for project {} and bugtracker {}", projectId, bugTracker.getId());
        // The paths come from the project id alone and are paired with the given tracker; only
        // missing or erroring entries are queued.
        Set<String> projectPaths = azureDevopsValueCacheDao.getAzureDevopsProjectPathsByTmProjectId(projectId);
        for (String projectPath : projectPaths) {
            addToQueueIfNeeded(bugTracker, projectPath);
        }
        processQueue();
    }

    private void processQueue() {
        // Every refresh path ends here after its pairs are queued.
        workers.forEach(AzureDevopsValueCacheWorker::start);
    }

    public BugTrackerCacheInfo getCacheInfo() {
        BugTrackerCacheInfo cacheInfo = new BugTrackerCacheInfo();
        // Builds a list with one item per cache key, carrying its dates and error flag; iteration
        // over the concurrent map reflects entries removed or added meanwhile only partly.
        cacheInfo.setEntries(
                cacheMap.entrySet().stream().map(entry -> {
                    AzureDevopsCompositeCacheKey key = entry.getKey();
                    AzureDevopsCachedValues values = entry.getValue();
                    return new BugTrackerCacheInfo.Entry(key.bugTrackerId(),
                            key.path(),
                            values.lastUpdated(),
                            values.lastSuccessfulUpdated(),
                            values.hasCacheError());
                }).toList()
        );
        return cacheInfo;
    }

    /**
     * Package-private accessors for collaborators in this package, such as the workers, which
     * receive this manager when built.
     */
    AzureDevopsValueCacheQueue getQueue() {
        return updateQueue;
    }

    TaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    public StoredCredentialsManager getStoredCredentialsManager() {
        return storedCredentialsManager;
    }
}
