/*
 * Keeps an in-memory cache of Redmine project values and extended tracker data for each bug
 * tracker, and refreshes it on a schedule or on demand. At startup it builds a fixed set of
 * workers, then registers either a cron trigger or a fixed-rate task that runs a full refresh. A
 * full refresh lists the Redmine bug trackers that have cache credentials and resolves their
 * linked project paths against the server. It enqueues each project it finds in the shared
 * priority queue and records an error entry for each path it cannot resolve. It then drops cache
 * keys no longer in use and starts every worker to drain the queue. Workers write results back
 * through updateCache, cacheTrackersForProject and handleCacheError, which all share the
 * concurrent maps held here.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

import com.taskadapter.redmineapi.RedmineException;
import com.taskadapter.redmineapi.bean.Project;
import com.taskadapter.redmineapi.bean.Tracker;

import jakarta.annotation.PostConstruct;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.support.CronExpression;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.stereotype.Service;
import org.bravibex.csp.core.bugtracker.spi.BugTrackerCacheInfo;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.plugin.bugtracker.redmine3.Redmine3Client;
import org.bravibex.tm.plugin.bugtracker.redmine3.RedmineClientInitializer;
import org.bravibex.tm.plugin.bugtracker.redmine3.converter.EntityConverter;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.CannotFindNextMatchWithCronException;
import org.bravibex.tm.plugin.bugtracker.redmine3.exception.InvalidCacheUpdateCronException;
import org.bravibex.tm.plugin.bugtracker.redmine3.redmineextendedmanager.bean.ExtendedTracker;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * This class is responsible for retrieving and caching Redmine values that take time to load, for example because of multiple requests to the Redmine server.
 * <p>
 * The caching process is scheduled either with a cron expression or at a fixed rate.
 */
@Service
public class RedmineValueCacheManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RedmineValueCacheManager.class);
    /**
     * Threshold in minutes: if the next cron match is more than 5 minutes away, a refresh also
     * runs immediately at startup.
     */
    private static final long INITIAL_CACHE_CONSTRUCTION_THRESHOLD = 5L;
    /**
     * Lower bound, in seconds, for the fixed-rate period, so a configured delay of 30 still gives
     * a 60-second period.
     */
    private static final long MIN_CACHE_UPDATE_DELAY = 60L;
    /**
     * On-demand refreshes start this many seconds after the request rather than at once.
     */
    private static final int TRANSACTION_COMMIT_GRACE_PERIOD_SECONDS = 1;
    private static final String PROJECT_NOT_FOUND = "Project %s not found";

    private final StoredCredentialsManager storedCredentialsManager;
    private final TaskScheduler taskScheduler;
    private final List<RedmineValueCacheWorker> workers = new ArrayList<>();
    private final RedmineValueCacheQueue updateQueue;
    private final EntityConverter entityConverter;
    /**
     * Keyed by bug tracker id and project path. This exact map instance is handed to the queue,
     * whose ordering reads it, so it must stay the same object after construction.
     */
    private Map<RedmineCompositeCacheKey, RedmineCachedValues> cachedValues = new ConcurrentHashMap<>();
    /**
     * Extended tracker data keyed by bug tracker id and tracker id; entries are only added or
     * overwritten here, never removed.
     */
    private final Map<RedmineTrackerCacheKey, ExtendedTracker> trackerCache = new ConcurrentHashMap<>();
    /**
     * Tracker keys already fetched in the current cycle. It is cleared at the start of a full
     * refresh and pruned when a project is enqueued, so projects sharing a tracker trigger one
     * fetch per cycle.
     */
    private final Set<RedmineTrackerCacheKey> fetchedThisCycle = ConcurrentHashMap.newKeySet();
    private RedmineValueCacheDao redmineValueCacheDao;
    private RedmineClientInitializer redmineClientInitializer;

    /**
     * Fixed-rate period in seconds, used only when no cron expression is configured.
     */
    @Value("${squash.bugtracker.cache-update-delay:86400}") // default: 1 day
    private long cacheUpdateDelay;

    /**
     * Optional cron expression; when present it replaces fixed-rate scheduling and must parse as a
     * Spring CronExpression.
     */
    @Value("${squash.bugtracker.cache-update-cron:#{null}}")
    private String cacheUpdateCron;

    /**
     * Number of workers created at startup; a value below 1 makes init throw.
     */
    @Value("${squash.bugtracker.cache-worker-pool-size:5}")
    private int workerPoolSize = 5;

    /**
     * Pending or running on-demand refresh per bug tracker id. It is a plain HashMap, so every
     * access goes through refreshTasksLock.
     */
    private final Map<Long, ScheduledFuture<?>> activeRefreshTasks = new HashMap<>();
    private final Object refreshTasksLock = new Object();

    public RedmineValueCacheManager(StoredCredentialsManager storedCredentialsManager, TaskScheduler taskScheduler, RedmineValueCacheDao redmineValueCacheDao, RedmineClientInitializer redmineClientInitializer, EntityConverter entityConverter) {
        this.storedCredentialsManager = storedCredentialsManager;
        this.taskScheduler = taskScheduler;
        this.redmineValueCacheDao = redmineValueCacheDao;
        this.redmineClientInitializer = redmineClientInitializer;
        // The queue receives the live cache map so its priorities reflect current cache state.
        this.updateQueue = new RedmineValueCacheQueue(this.cachedValues);
        this.entityConverter = entityConverter;
    }

    @PostConstruct
    public void init() {
        // Workers must exist before any refresh is scheduled, since every refresh ends by starting
        // all workers.
        initializeWorkerPool();
        startBackgroundThread();
    }

    private void initializeWorkerPool() {
        if (workerPoolSize < 1) {
            throw new IllegalArgumentException("Worker pool size (defined with property \"squash.bugtracker.cache-worker-pool-size\") must be at least 1.");
        }

        // Workers get ids 0 to workerPoolSize - 1, used only in their log lines.
        for (int i = 0; i < workerPoolSize; i++) {
            RedmineValueCacheWorker worker = new RedmineValueCacheWorker(redmineClientInitializer, this, entityConverter);
            worker.setId(i);
            workers.add(worker);
        }
    }

    /**
     * Start a recurring timed process to update the cache
     */
    private void startBackgroundThread() {
        // The default resolves to null, which selects fixed-rate mode.
        if (cacheUpdateCron != null) {
            scheduleCronBasedCacheUpdate();
        } else {
            scheduleFixedRateCacheUpdate();
        }
    }

    /**
     * Schedule a cache update based on a cron expression. If the next match
     * is further away than the initial construction threshold, execute a cache
     * update immediately to cache values upon startup. The cron expression must
     * follow the format of Spring's {@link CronExpression}.
     */
    private void scheduleCronBasedCacheUpdate() {
        long minutesUntilNextUpdate = getMinutesUntilNextUpdate();
        // Example: for a cron of 03:00 daily checked at 01:00, this gives 120, so the cache is
        // built now and again at 03:00; checked at 02:58 it gives 2, and startup waits for the
        // trigger.
        if (minutesUntilNextUpdate > INITIAL_CACHE_CONSTRUCTION_THRESHOLD) {
            LOGGER.info("Found cron expression with value \"{}\". The initial cache construction will begin now, and the next cache update is in {} minutes.", cacheUpdateCron, minutesUntilNextUpdate);
            taskScheduler.schedule(this::refresh, Instant.now());
        } else {
            LOGGER.info("Found cron expression with value \"{}\". The initial cache construction will begin in {} minutes.", cacheUpdateCron, minutesUntilNextUpdate);
        }
        // The cron trigger is registered in both branches; the immediate run above is a one-off.
        taskScheduler.schedule(this::refresh, new CronTrigger(cacheUpdateCron));
    }

    private void scheduleFixedRateCacheUpdate() {
        // Example: the default of 86400 s becomes 86 400 000 ms, while 30 s is raised to 60 000 ms
        // by the max below.
        long configuredCacheUpdateDelayInMs = cacheUpdateDelay * 1000;
        long cacheUpdateDelayInMs = Math.max(configuredCacheUpdateDelayInMs, MIN_CACHE_UPDATE_DELAY * 1000);
        // Spring starts the first run as soon as possible and then repeats it at the period, so a
        // fixed-rate setup also builds the cache at startup.
        taskScheduler.scheduleAtFixedRate(this::refresh, Duration.ofMillis(cacheUpdateDelayInMs));
    }

    private long getMinutesUntilNextUpdate() {
        // An invalid expression throws here, making init fail at startup.
        if (!CronExpression.isValidExpression(cacheUpdateCron)) {
            throw new InvalidCacheUpdateCronException(cacheUpdateCron);
        }

        CronExpression expression = CronExpression.parse(cacheUpdateCron);
        // next is null when no future time matches the expression.
        Temporal next = expression.next(LocalDateTime.now());
        if (next == null) {
            throw new CannotFindNextMatchWithCronException(cacheUpdateCron);
        }
        // until truncates to whole minutes, so 5 minutes 59 seconds counts as 5, which is not
        // above the threshold.
        long minutesUntilNextRefresh = LocalDateTime.now().until(next, ChronoUnit.MINUTES);
        return minutesUntilNextRefresh;
    }

    /**
     * Only queues work and starts the workers; the cache is written later on worker threads, hence
     * the final log wording.
     */
    private void refresh() {
        LOGGER.info("Start cache refresh.");
        buildCache();
        LOGGER.info("Done queuing cache refresh instructions.");
    }

    /**
     * Builds the cache for all redmine bug trackers. Inactive redmine bug trackers are skipped. After an update, the outdated entries present in the cache are removed.
     */
    private void buildCache() {
        // Cleared first so each tracker is fetched at most once in this cycle, unless a later
        // enqueue removes it again.
        fetchedThisCycle.clear();
        List<BugTracker> bugTrackers = redmineValueCacheDao.getAllRedmineBugTrackers();

        // Only bug trackers with reporting cache credentials are refreshed; keys of the others are
        // not collected and so are removed below.
        Set<RedmineCompositeCacheKey> keysStillInUse = bugTrackers.stream()
                .filter(bt -> isCacheEnabled(bt.getId()))
                .map(this::refreshCacheForBugTracker)
                .flatMap(Collection::stream)
                .collect(Collectors.toSet());

        // Drops entries for trackers that were skipped and for paths no longer linked; paths that
        // failed to load stay, because their keys are still returned.
        cachedValues.keySet().removeIf(key -> !keysStillInUse.contains(key));

        // Workers are started only after pruning, so they drain a queue built from the current
        // project list.
        processQueue();
    }

    /**
     * Returns the keys of all linked paths of this tracker, whether the project was found, missing
     * or failed to load, so buildCache keeps them. With no client it returns an empty set, which
     * makes buildCache drop this tracker's entries.
     */
    private Set<RedmineCompositeCacheKey> refreshCacheForBugTracker(BugTracker bugTracker) {
        Set<RedmineCompositeCacheKey> keysStillInUse = new HashSet<>();

        Redmine3Client client = initRedmineClient(bugTracker);
        if (client == null) {
            LOGGER.warn("No client for bug tracker {}, skipping", bugTracker.getId());
            return keysStillInUse;
        }

        Set<String> projectPaths = redmineValueCacheDao.getRedmineProjectPathsByBugTrackerId(bugTracker.getId());

        List<Project> redmineProjects;
        try {
            // One findProjects call covers all linked paths of this bug tracker.
            redmineProjects = client.findProjects(projectPaths);
        } catch (Exception e) {
            LOGGER.error("Error fetching projects for bug tracker {}", bugTracker.getId(), e);
            // On failure each path is flagged in error but its key is kept, so any previously
            // cached values remain available.
            projectPaths.forEach(projectPath -> {
                RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(bugTracker.getId(), projectPath);
                handleCacheError(key, new RedmineException(PROJECT_NOT_FOUND.formatted(projectPath)), projectPath, bugTracker);
                keysStillInUse.add(key);
            });
            return keysStillInUse;
        }

        projectPaths.forEach(projectPath -> {
            // A project matches when its name equals the stored path; a path with no match gets an
            // error entry instead of being queued.
            Project redmineProject = redmineProjects.stream()
                    .filter(p -> p.getName().equals(projectPath))
                    .findFirst()
                    .orElse(null);
            RedmineCompositeCacheKey cacheKey = new RedmineCompositeCacheKey(bugTracker.getId(), projectPath);
            if (redmineProject != null) {
                LOGGER.trace("Queuing cache updates for project {} and bug tracker {}", redmineProject.getName(), bugTracker.getId());
                addToQueue(bugTracker, redmineProject);
            } else {
                handleCacheError(cacheKey, new RedmineException(PROJECT_NOT_FOUND.formatted(projectPath)), projectPath, bugTracker);
            }
            keysStillInUse.add(cacheKey);
        });
        return keysStillInUse;
    }

    private void addToQueue(BugTracker bugTracker, Project project) {
        // Unmarks this project's trackers for the cycle so the worker that handles it fetches them
        // again.
        project.getTrackers().forEach(tracker ->
                fetchedThisCycle.remove(new RedmineTrackerCacheKey(bugTracker.getId(), tracker.getId())));
        RedmineBugTrackerAndProject redmineBugTrackerAndProject = new RedmineBugTrackerAndProject(bugTracker, project);
        // enqueue also rejects items already waiting, so this check mainly decides whether the
        // trace line is logged.
        if (!updateQueue.contains(redmineBugTrackerAndProject)) {
            LOGGER.trace("Add project {} and bug tracker {} to cache refresh queue", project.getName(), bugTracker.getId());
            updateQueue.enqueue(redmineBugTrackerAndProject);
        }
    }

    /**
     * Adds to queue only the projects whose cache entry is missing or in error.
     * Used on-demand so already healthy projects aren't touched.
     */
    private void addToQueueIfNeeded(BugTracker bugTracker, Set<String> projectPaths) {
        // Example: for paths {a, b} where a is cached without error, only b is requested from
        // Redmine.
        Set<String> pathsToUpdate = computePathsToUpdate(bugTracker, projectPaths);
        if (pathsToUpdate.isEmpty()) return;

        Redmine3Client client = initRedmineClient(bugTracker);
        if (client == null) {
            LOGGER.warn("No client for bug tracker {}, skipping", bugTracker.getId());
            return;
        }

        // There is no try/catch here, so an exception from findProjects ends refreshForProject
        // before processQueue runs.
        List<Project> redmineProjects = client.findProjects(pathsToUpdate);

        pathsToUpdate.forEach(pathToUpdate -> {
            Project redmineProject = redmineProjects.stream()
                    .filter(p -> p.getName().equals(pathToUpdate))
                    .findFirst()
                    .orElse(null);
            RedmineCompositeCacheKey cacheKey = new RedmineCompositeCacheKey(bugTracker.getId(), pathToUpdate);
            if (redmineProject != null) {
                LOGGER.trace("Queuing cache updates for project {} and bug tracker {}", redmineProject.getName(), bugTracker.getId());
                addToQueue(bugTracker, redmineProject);
            } else {
                handleCacheError(cacheKey, new RedmineException(PROJECT_NOT_FOUND.formatted(pathToUpdate)), pathToUpdate, bugTracker);
            }
        });
    }

    private Set<String> computePathsToUpdate(BugTracker bugTracker, Set<String> projectPaths) {
        return projectPaths.stream()
                .filter(path -> !isUpToDate(bugTracker, path))
                .collect(Collectors.toSet());
    }

    private boolean isUpToDate(BugTracker bugTracker, String path) {
        RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(bugTracker.getId(), path);
        // Up to date means an entry exists and is not flagged in error; its age is not considered.
        boolean upToDate = cachedValues.containsKey(key) && !cachedValues.get(key).hasCacheError();
        if (upToDate) {
            LOGGER.trace("Cache for project {} and bug tracker {} is already up to date", path, bugTracker.getId());
        }
        return upToDate;
    }

    private void processQueue() {
        // Each start schedules one drain task. All workers share the same queue, so extra workers
        // finish at once when it is empty.
        workers.forEach(RedmineValueCacheWorker::start);
    }

    /**
     * The presence of reporting cache credentials is what enables caching for a bug tracker.
     */
    public boolean isCacheEnabled(long bugTrackerId) {
        ManageableCredentials manageableCredentials = storedCredentialsManager.findReportingCacheCredentials(bugTrackerId);
        return manageableCredentials != null;
    }

    TaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    /**
     * Refresh cache for all redmine projects of bug tracker, after a short delay.
     * A refresh already scheduled or running for the same bug tracker is cancelled
     * and replaced by the new one.
     *
     * @param bugTracker the bugtracker to update the cache for.
     */
    public void refreshCache(BugTracker bugTracker) {
        long btId = bugTracker.getId();
        synchronized (refreshTasksLock) {
            // The previous task is removed from the map and cancelled with interruption before its
            // replacement is scheduled.
            ScheduledFuture<?> active = activeRefreshTasks.remove(btId);
            if (active != null) {
                LOGGER.debug("Cache refresh for bug tracker {}: cancelling current task to restart with updated project list", btId);
                active.cancel(true);
            }

            // The task needs its own future to remove itself in finally, but that future exists
            // only after schedule returns. Its finally block waits on refreshTasksLock, which is
            // held until futureRef is set and the map is updated.
            AtomicReference<ScheduledFuture<?>> futureRef = new AtomicReference<>();
            ScheduledFuture<?> future = taskScheduler.schedule(() -> {
                // A previous cancellation may have left the interrupt flag set on this
                // pooled thread. Clearing it here keeps later blocking calls from being
                // interrupted immediately.
                if (Thread.interrupted()) {
                    LOGGER.debug("Cache refresh for bug tracker {}: cleared stale interrupt flag from a previous cancellation", btId);
                }
                try {
                    refreshCacheForBugTracker(bugTracker);
                    processQueue();
                } finally {
                    synchronized (refreshTasksLock) {
                        // The two-argument remove deletes only if the map still holds this task,
                        // so a replacement scheduled meanwhile stays registered.
                        activeRefreshTasks.remove(btId, futureRef.get());
                    }
                }
            }, Instant.now().plusSeconds(TRANSACTION_COMMIT_GRACE_PERIOD_SECONDS));
            futureRef.set(future);
            activeRefreshTasks.put(btId, future);
            LOGGER.debug("Cache refresh for bug tracker {}: new refresh scheduled", btId);
        }
    }

    /**
     * Refresh cache for the redmine projects linked to a squash project, after a short delay.
     */
    public void refreshCache(BugTracker bugTracker, Long projectId) {
        // Unlike the single-argument overload, these tasks are neither tracked nor cancelled, so
        // overlapping calls each run.
        taskScheduler.schedule(() -> refreshForProject(bugTracker, projectId), Instant.now().plusSeconds(TRANSACTION_COMMIT_GRACE_PERIOD_SECONDS));
    }

    /**
     * Only paths missing from the cache or flagged in error are refreshed, and no keys are pruned.
     */
    private void refreshForProject(BugTracker bugTracker, long projectId) {
        LOGGER.info("Refreshing cache for project {} and bugtracker {}", projectId, bugTracker.getId());
        Set<String> projectPaths = redmineValueCacheDao.getRedmineProjectPathsByTmProjectId(projectId);
        addToQueueIfNeeded(bugTracker, projectPaths);
        processQueue();
    }

    RedmineValueCacheQueue getQueue() {
        return this.updateQueue;
    }

    private Redmine3Client initRedmineClient(BugTracker bugTracker) {
        return redmineClientInitializer.initRedmineClient(bugTracker);
    }


    /**
     * Retrieves detailed information about the Redmine bug tracker cache.
     *
     * @return BugTrackerCacheInfo object containing:
     * - List of all cached project entries with their status and timestamps
     *
     */
    public BugTrackerCacheInfo getCacheInfo() {
        // Builds one entry per cached key, reading bug tracker id, path, timestamps and error flag
        // from the live map.
        BugTrackerCacheInfo cacheInfo = new BugTrackerCacheInfo();
        cacheInfo.setEntries(cachedValues.entrySet().stream()
                .map(entry -> {
                    RedmineCompositeCacheKey key = entry.getKey();
                    RedmineCachedValues values = entry.getValue();
                    return new BugTrackerCacheInfo.Entry(
                            key.bugTrackerId(),
                            key.projectPath(),
                            values.lastUpdated(),
                            values.lastSuccessfulUpdated(),
                            values.hasCacheError()
                    );
                })
                .toList());
        return cacheInfo;
    }

    /**
     * Check whether the last update of cached values of a project has failed
     *
     * @param bugTrackerId Bug tracker ID to get cache error from
     * @param projectPath Project path to get cache error from
     * @return true if the last update of cache has previously succeeded but the last one failed
     */
    public boolean hasLastCacheUpdateFailed(Long bugTrackerId, String projectPath) {
        RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(bugTrackerId, projectPath);
        RedmineCachedValues cache = cachedValues.get(key);
        // An unknown key counts as not failed.
        if (cache == null) {
            return false;
        }
        // An error entry counts only when the withLastUpdateError copy carries a last successful
        // update time.
        if (cache.hasCacheError() && (cache.withLastUpdateError().lastSuccessfulUpdated() != null)) {
            return true;
        }
        return false;
    }

    public boolean hasCacheError(Long bugTrackerId, String projectPath){
        // Looks the key up in a full copy of the map and yields false when the entry is absent.
        return Optional.ofNullable(getCachedValues())
                .map(map -> map.get(new RedmineCompositeCacheKey(bugTrackerId, projectPath)))
                .map(RedmineCachedValues::hasCacheError)
                .orElse(false);
    }

    /**
     * Replaces any previous entry for the key, including one flagged in error.
     */
    public void updateCache(RedmineCompositeCacheKey key, RedmineCachedValues values) {
        cachedValues.put(key, values);
    }

    /**
     * Fetches extended tracker data for the trackers of a base project and
     * stores the result in the trackers cache. Trackers already fetched for this
     * bug tracker in the current cycle are skipped to avoid redundant calls when
     * multiple projects share a tracker.
     */
    public void cacheTrackersForProject(long bugTrackerId, Project baseProject, Redmine3Client client) {
        List<Tracker> baseTrackers = baseProject.getTrackers();
        // Nothing is fetched when the project has a null or empty tracker list.
        if (baseTrackers == null || baseTrackers.isEmpty()) return;

        // Example: trackers [1, 2, 2] with tracker 1 already fetched this cycle leads to a request
        // for [2] only.
        List<Integer> missing = baseTrackers.stream()
                .map(Tracker::getId)
                .distinct()
                .filter(id -> !fetchedThisCycle.contains(new RedmineTrackerCacheKey(bugTrackerId, id)))
                .toList();
        if (missing.isEmpty()) return;

        try {
            List<ExtendedTracker> fetched = client.getExtendedTrackers(missing);
            for (ExtendedTracker tracker : fetched) {
                RedmineTrackerCacheKey key = new RedmineTrackerCacheKey(bugTrackerId, tracker.getId());
                // Each fetched tracker is both cached and marked, so later projects in the same
                // cycle skip it.
                trackerCache.put(key, tracker);
                fetchedThisCycle.add(key);
            }
        } catch (Exception e) {
            // Failure is only logged: the project's cache entry is not flagged, and the trackers
            // stay unmarked, so a later project sharing them retries.
            LOGGER.error("Error fetching extended trackers for bug tracker {}", bugTrackerId, e);
        }
    }

    public List<ExtendedTracker> getCachedTrackers(long bugTrackerId, List<Integer> trackerIds) {
        // Ids with no cached tracker are dropped, so the result can be shorter than trackerIds.
        return trackerIds.stream()
                .map(id -> trackerCache.get(new RedmineTrackerCacheKey(bugTrackerId, id)))
                .filter(Objects::nonNull)
                .toList();
    }

    public void handleCacheError(RedmineCompositeCacheKey key, Exception exception, String projectName, BugTracker bugTracker) {
        // An existing entry keeps its values and is marked through withLastUpdateError; a new key
        // gets an error-only entry.
        if (cachedValues.containsKey(key)) {
            RedmineCachedValues updated = cachedValues.get(key).withLastUpdateError();
            cachedValues.put(key, updated);
        } else {
            cachedValues.put(key, RedmineCachedValues.error());
        }
        String message = "Error while updating cache for project %s and bug tracker %s.".formatted(projectName, bugTracker.getId());
        // The log notes when older values are still held for this key.
        if (cachedValues.get(key).hasCachedValues()) {
            message += " The previously cached values will be used until the next update.";
        }
        LOGGER.error(message, exception);
    }

    public Map<RedmineCompositeCacheKey, RedmineCachedValues> getCachedValues() {
        // Returns an immutable copy, so later cache updates are not visible through it.
        return Map.copyOf(cachedValues);
    }
}
