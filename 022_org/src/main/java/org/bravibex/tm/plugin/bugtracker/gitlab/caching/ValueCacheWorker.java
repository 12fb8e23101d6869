/*
 * Refreshes a cache of GitLab project data for bug trackers. A scheduled run drains the manager's
 * queue of bug tracker and project path pairs, looks up stored reporting-cache credentials for
 * each pair, and fetches the project's users, labels, milestones and epics through a GitLab
 * client. The fetched lists pass through the manager's per-type pools and are stored as one
 * CachedValues in the manager's shared cache map, keyed by bug tracker id and path. A failure
 * marks the entry with an update error but keeps earlier values, and an HTTP 429 response hands
 * the pair back to the manager for a later retry. With debug logging on, the path and bug tracker
 * id go into the MDC and each step is timed.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

import selsavan.org.gitlab4j.api.GitLabApiException;
import selsavan.org.gitlab4j.api.models.Epic;
import selsavan.org.gitlab4j.api.models.Project;

import java.time.Instant;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.MDC;
import org.bravibex.tm.core.foundation.logger.Logger;
import org.bravibex.tm.core.foundation.logger.LoggerFactory;
import org.bravibex.tm.domain.bugtracker.BugTracker;
import org.bravibex.tm.domain.servers.Credentials;
import org.bravibex.tm.plugin.bugtracker.gitlab.client.GitLabApiWrapper;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

public class ValueCacheWorker {
    private static final Logger LOGGER = LoggerFactory.getLogger(ValueCacheWorker.class);
    private static final String FETCH_OPERATION = "Fetching";
    private static final String CACHE_OPERATION = "Caching";

    private static final String BUGTRACKER_ID = "bugtrackerId";
    private static final String PROJECT_PATH = "projectPath";

    private final ValueCacheManager manager;
    /**
     * Used only to tag this worker's log lines.
     */
    private final int id;
    /**
     * Per-instance monitor: it serializes runs of this worker only, not of different workers that
     * share the same queue.
     */
    private final Object lock = new Object();

    ValueCacheWorker(ValueCacheManager valueCacheManager, int id) {
        this.manager = valueCacheManager;
        this.id = id;
    }

    public void start() {
        // Schedules one immediate run. Each call adds another run, and overlapping runs wait on
        // the lock.
        manager.getTaskScheduler().schedule(this::processInSynchronizedBlock, Instant.now());
    }

    /* Only one run of this worker drains the queue at a time; a concurrent run
     * waits until the current one has finished. */
    private void processInSynchronizedBlock() {
        synchronized (lock) {
            doProcess();
        }
    }

    private void doProcess() {
        // The loop ends when the queue is empty. The null check below covers another consumer
        // taking the last element between isEmpty and poll.
        while (!manager.getQueue().isEmpty()) {
            var bugTrackerAndPath = this.manager.getQueue().poll();
            if (bugTrackerAndPath == null) {
                break;
            }
            var bugTracker = bugTrackerAndPath.bugTracker();
            var projectPath = bugTrackerAndPath.path();

            var bugtrackerId = bugTracker.getId();
            Credentials credentials = findCredentials(bugtrackerId, bugTracker);

            // A pair without credentials is dropped without touching its cache entry, so a key
            // that was never written stays absent rather than being marked as an error.
            if (credentials == null) {
                LOGGER.warn("[Worker #{}] No credentials found for bugtracker {}. Cache cannot be used", id, bugtrackerId);
                continue;
            }

            updateCachedValues(bugTracker, credentials, projectPath);
        }
    }

    private Credentials findCredentials(Long bugtrackerId, BugTracker bugTracker) {
        StoredCredentialsManager storedCredentialsManager = manager.getStoredCredentialsManager();
        ManageableCredentials manageableCredentials = storedCredentialsManager.findReportingCacheCredentials(bugtrackerId);
        if (manageableCredentials == null) {
            return null;
        }
        return manageableCredentials.build(storedCredentialsManager, bugTracker, null);
    }

    private void updateCachedValues(BugTracker bugTracker, Credentials credentials, String path) {
        boolean isDebugEnabled = LOGGER.isDebugEnabled();

        // MDC values are set only when debug is on, and only the debug timing messages read them
        // back through formatOperationTimeLogMessage.
        if (isDebugEnabled) {
            MDC.put(PROJECT_PATH, path);
            MDC.put(BUGTRACKER_ID, String.valueOf(bugTracker.getId()));
        }

        LOGGER.trace("[Worker #{}] Updating cache for project {} and bug tracker {}", this.id, path, bugTracker.getId());

        CompositeCacheKey key = new CompositeCacheKey(bugTracker.getId(), path);
        // Zero is a placeholder when debug is off; the elapsed time is computed only under the
        // same flag.
        long startTime = isDebugEnabled ? System.nanoTime() : 0L;
        boolean success = false;

        // Try-with-resources closes the client whether the fetch succeeds or fails. The catch
        // takes every Throwable, Errors included, so any failure goes to handleCacheUpdateError
        // and the loop moves on to the next pair.
        try (GitLabApiWrapper gitLabApiWrapper = createGitLabApiWrapper(bugTracker, credentials)) {
            Project project = gitLabApiWrapper.getProject(path);
            Long bugTrackerId = bugTracker.getId();
            CachedValues cachedValues = fetchDataToCache(path, bugTrackerId, gitLabApiWrapper, project);
            // The entry is replaced only after all four lists have been fetched, so a failure part
            // way through leaves the previous entry for the error handler.
            manager.cacheMap.put(key, cachedValues);
            success = true;
            LOGGER.trace("[Worker #{}] Finished cache update for project {} and bug tracker {}", this.id, path, bugTracker.getId());
        } catch (Throwable e) {
            handleCacheUpdateError(bugTracker, path, e, key);
        } finally {
            if (isDebugEnabled) {
                MDC.remove(PROJECT_PATH);
                MDC.remove(BUGTRACKER_ID);

                // Example: a difference of 12,345,678 ns gives 12.345678 ms, which is printed as
                // 12.35.
                double durationMs = (System.nanoTime() - startTime) / 1_000_000.0;
                String durationStr = String.format("%.2f", durationMs);
                LOGGER.debug("[Worker #{}] {} for project {} (bugtracker {}) in {}ms", id, success ? "Cache updated" : "Failed to update cache", path, bugTracker.getId(), durationStr);
            }
        }
    }

    private CachedValues fetchDataToCache(String path, Long bugTrackerId, GitLabApiWrapper gitLabApiWrapper, Project project) throws GitLabApiException {
        // Arguments are evaluated left to right, so users, labels, milestones and epics are
        // requested one after another. An exception from any fetch or pool skips the remaining
        // ones. Each fetch is timed inside its store step, so a Caching time includes its Fetching
        // time.
        return CachedValues.of(
                timeStore("Users", () -> manager.getUserPool().replaceWithReferences(bugTrackerId, timeFetch("ProjectUsers", () -> gitLabApiWrapper.getProjectUsers(path)))),
                timeStore("Labels", () -> manager.getLabelPool().replaceWithReferences(bugTrackerId, timeFetch("ProjectLabels", () -> gitLabApiWrapper.getProjectLabels(path)))),
                timeStore("Milestones", () -> manager.getMilestonePool().replaceWithReferences(bugTrackerId, timeFetch("ProjectMilestones", () -> gitLabApiWrapper.getProjectMilestones(path)))),
                timeStore("Epics", () -> manager.getEpicPool().replaceWithReferences(bugTrackerId, timeFetch("ProjectEpics", () -> findEpics(gitLabApiWrapper, project))))
        );
    }

    /**
     * Handles errors during cache update operations.
     *
     * <p>The cache entry is marked with an update error, keeping previously cached values when available.
     * For HTTP 429 (Too Many Requests) errors, the update is rescheduled through the manager;
     * other errors are logged.
     *
     * @param bugTracker The bug tracker for which the cache update failed
     * @param path       The project path being updated
     * @param e          The exception that occurred during the cache update
     * @param key        The cache key identifying the specific resource
     * @see #extractGitLabApiException(Throwable)
     * @see CachedValues#withLastUpdateError()
     */
    private void handleCacheUpdateError(BugTracker bugTracker, String path, Throwable e, CompositeCacheKey key) {
        // Keeps the last good values but flags the failed update. A key with no earlier entry gets
        // an error-only value.
        if (manager.cacheMap.containsKey(key)) {
            manager.cacheMap.put(key, manager.cacheMap.get(key).withLastUpdateError());
        } else {
            manager.cacheMap.put(key, CachedValues.error());
        }

        GitLabApiException gitLabApiException = extractGitLabApiException(e);
        if (gitLabApiException != null && gitLabApiException.getHttpStatus() == 429) {
            LOGGER.info("[Worker #{}] Usage limit was hit for project {} and bug tracker {}. Cache update will be retried in {} minutes.", id, path, bugTracker.getId(), 5L, e);
            manager.retryLater(bugTracker, path);
        } else {
            String message = "[Worker #%s] Error while updating cache for project %s and bug tracker %s.".formatted(this.id, path, bugTracker.getId());
            // Reads back the entry written above to tell whether older values are still usable.
            if (manager.cacheMap.get(key).hasCachedValues()) {
                message = message + " The previously cached will be used until the next update.";
            }
            LOGGER.error(message, e);
        }
    }

    private GitLabApiException extractGitLabApiException(Throwable throwable) {
        if (throwable instanceof GitLabApiException) {
            return (GitLabApiException) throwable;
        }

        // Only one level of wrapping is unwrapped, and only for a RuntimeException. A
        // GitLabApiException nested deeper yields null, so it is logged as an ordinary error
        // rather than retried.
        if (throwable instanceof RuntimeException && throwable.getCause() != null) {
            Throwable cause = throwable.getCause();
            if (cause instanceof GitLabApiException) {
                return (GitLabApiException) cause;
            }
        }

        return null;
    }

    private <T> T timeFetch(String label, CheckedSupplier<T, GitLabApiException> supplier) throws GitLabApiException {
        return timeOperation(FETCH_OPERATION, label, supplier);
    }

    private <T> T timeStore(String label, CheckedSupplier<T, GitLabApiException> supplier) throws GitLabApiException {
        return timeOperation(CACHE_OPERATION, label, supplier);
    }

    private <T, E extends Exception> T timeOperation(String operation, String label, CheckedSupplier<T, E> supplier) throws E {
        // With debug off, the supplier runs untimed and nothing is logged.
        if (!LOGGER.isDebugEnabled()) return supplier.get();

        long start = System.nanoTime();
        try {
            return supplier.get();
        } finally {
            // The finally block logs the duration even when the supplier throws. toMillis
            // truncates, so 1,999,999 ns is logged as 1 ms.
            long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            // The worker id, path and bug tracker id are filled in by formatted(), which leaves
            // the three {} placeholders for the logger's own arguments.
            LOGGER.debug(formatOperationTimeLogMessage("{} {} took {} ms"), operation, label, ms);
        }
    }

    private List<Epic> findEpics(GitLabApiWrapper gitLabApiWrapper, Project project) {
        try {
            return gitLabApiWrapper.getEpics(project);
        } catch (GitLabApiException e) {
            // Failures are only traced and the epics are treated as empty.
            LOGGER.trace("Error while fetching epics for project " + project.getPathWithNamespace(), e);
            return Collections.emptyList();
        }
    }

    private GitLabApiWrapper createGitLabApiWrapper(BugTracker bugTracker, Credentials credentials) {
        return new GitLabApiWrapper(bugTracker, credentials);
    }

    private String formatOperationTimeLogMessage(String message) {
        // Path and bug tracker id come from the MDC, so they are filled only while
        // updateCachedValues has set them under debug logging.
        return "[Worker #%s] project %s (bugtracker %s) - %s".formatted(
                this.id, MDC.get(PROJECT_PATH), MDC.get(BUGTRACKER_ID), message);
    }

    @FunctionalInterface
    private interface CheckedSupplier<T, E extends Exception> {
        /**
         * Lets the timing helpers wrap lambdas that throw checked exceptions such as
         * GitLabApiException.
         */
        T get() throws E;
    }
}
