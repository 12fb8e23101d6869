package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

import selsavan.org.gitlab4j.api.models.AbstractMinimalEpic;
import selsavan.org.gitlab4j.api.models.AbstractUser;
import selsavan.org.gitlab4j.api.models.Epic;
import selsavan.org.gitlab4j.api.models.Label;
import selsavan.org.gitlab4j.api.models.Milestone;
import selsavan.org.gitlab4j.api.models.ProjectUser;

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
import org.bravibex.tm.plugin.bugtracker.gitlab.exceptions.CannotFindNextMatchWithCronException;
import org.bravibex.tm.plugin.bugtracker.gitlab.exceptions.InvalidCacheUpdateCronException;
import org.bravibex.tm.service.servers.ManageableCredentials;
import org.bravibex.tm.service.servers.StoredCredentialsManager;

/**
 * Keeps GitLab values per bug tracker and path, refreshed on a schedule and filled by worker
 * threads pulling from one shared queue.
 */
@Service
public class ValueCacheManager {

	/**
	 * Delay used by retryLater before a path is queued again, e.g. after the GitLab rate limit is
	 * reached.
	 */
	public static final long MINUTES_TO_WAIT_IF_RATE_LIMIT_IS_REACHED = 5;

	private static final Logger LOGGER = LoggerFactory.getLogger(ValueCacheManager.class);

	private static final long INITIAL_CACHE_CONSTRUCTION_THRESHOLD = 5L; // When is the next cache update (in minutes)

	// Disallow any configuration of cache update lower than that (in seconds, this is equal to 1 minute)
	private static final long MIN_CACHE_UPDATE_DELAY = 60;

	/**
	 * Keyed by bug tracker id and path; entries for pairs no longer linked are dropped on each
	 * full rebuild.
	 */
	final Map<CompositeCacheKey, CachedValues> cacheMap = new ConcurrentHashMap<>();
	private final ValueCacheDao valueCacheDao;

	private final TaskScheduler taskScheduler;

	private final StoredCredentialsManager storedCredentialsManager;

	private final ValueCacheQueue updateQueue = new ValueCacheQueue();

	private final List<ValueCacheWorker> workers = new ArrayList<>();

	/**
	 * One pool per value type, keyed by GitLab id, so equal objects are shared across all cached
	 * paths.
	 */
	private final GitLabValuePool<Label, Long> labelPool = new GitLabValuePool<>(Label::getId);
	private final GitLabValuePool<Epic, Long> epicPool = new GitLabValuePool<>(AbstractMinimalEpic::getId);
	private final GitLabValuePool<Milestone, Long> milestonePool = new GitLabValuePool<>(Milestone::getId);
	private final GitLabValuePool<ProjectUser, Long> userPool = new GitLabValuePool<>(AbstractUser::getId);

	@Value("${squash.bugtracker.cache-update-delay:86400}")
	private long cacheUpdateDelay; // Between each cache update, in seconds

	@Value("${squash.bugtracker.cache-update-cron:#{null}}")
	private String cacheUpdateCron; // Cron expression for cache update

	@Value("${squash.bugtracker.cache-worker-pool-size:5}")
	private int workerPoolSize = 5; // Number of threads used for cache construction

	public ValueCacheManager(ValueCacheDao valueCacheDao, TaskScheduler taskScheduler, StoredCredentialsManager storedCredentialsManager) {
		this.valueCacheDao = valueCacheDao;
		this.taskScheduler = taskScheduler;
		this.storedCredentialsManager = storedCredentialsManager;
	}

	@PostConstruct
	public void init() {
		initializeWorkerPool();
		startBackgroundThread();
	}

	public boolean isCacheEnabled(long bugTrackerId) {
		ManageableCredentials manageableCredentials = storedCredentialsManager.findReportingCacheCredentials(bugTrackerId);
		return manageableCredentials != null;
	}

	private void initializeWorkerPool() {
		// Zero or negative would leave no worker to start, so startup fails instead.
		if (workerPoolSize < 1) {
			throw new IllegalArgumentException("Worker pool size (defined with property \"squash.bugtracker.cache-worker-pool-size\") must be at least 1.");
		}

		for (int i = 0; i < workerPoolSize; i++) {
			workers.add(new ValueCacheWorker(this, i));
		}
	}

	private void startBackgroundThread() {
		// A cron expression, when set, replaces the fixed-rate delay entirely.
		if (cacheUpdateCron != null) {
			scheduleCronBasedCacheUpdate();
		} else {
			scheduleFixedRateCacheUpdate();
		}
	}

	private void scheduleFixedRateCacheUpdate() {
		long configuredCacheUpdateDelayInMs = cacheUpdateDelay * 1000L;
		// Values under one minute are raised to it: a delay of 30 s gives max(30000, 60000) =
		// 60000 ms.
		long cacheUpdateDelayInMs = Math.max(configuredCacheUpdateDelayInMs, MIN_CACHE_UPDATE_DELAY * 1000);
		taskScheduler.scheduleAtFixedRate(this::refresh, Duration.ofMillis(cacheUpdateDelayInMs));
	}

	private void scheduleCronBasedCacheUpdate() {
		long minutesUntilNextUpdate = getMinutesUntilNextUpdate();

		// Since cache updates take some minutes, don't run the cache initialisation immediately when the next cache is soon.
		if (minutesUntilNextUpdate > INITIAL_CACHE_CONSTRUCTION_THRESHOLD) {
			LOGGER.info("Found cron expression with value \"{}\". The initial cache construction will begin now, and the next cache update is in {} minutes.",
				cacheUpdateCron, minutesUntilNextUpdate);
			// With the next cron run 3 minutes away this is skipped and the first build waits for
			// the cron; with 60 minutes away it also runs now.
			taskScheduler.schedule(this::refresh, Instant.now());
		} else {
			LOGGER.info("Found cron expression with value \"{}\". The initial cache construction will begin in {} minutes.",
				cacheUpdateCron, minutesUntilNextUpdate);
		}

		// Scheduled in both branches; the one-minute floor of the fixed-rate mode does not apply
		// here.
		taskScheduler.schedule(this::refresh, new CronTrigger(cacheUpdateCron));
	}

	private long getMinutesUntilNextUpdate() {
		// Checked before parsing so a bad property fails startup with
		// InvalidCacheUpdateCronException.
		if (!CronExpression.isValidExpression(cacheUpdateCron)) {
			throw new InvalidCacheUpdateCronException(cacheUpdateCron);
		}

		CronExpression expression = CronExpression.parse(cacheUpdateCron);
		Temporal next = expression.next(LocalDateTime.now());

		// null when the expression never matches again.
		if (next == null) {
			throw new CannotFindNextMatchWithCronException(cacheUpdateCron);
		}

		// Truncated to whole minutes: 5 min 59 s gives 5, which is not above the threshold.
		return LocalDateTime.now().until(next, ChronoUnit.MINUTES);
	}

	private void refresh() {
		// Eviction runs before requeueing, so items untouched for three update periods are gone
		// before new values arrive.
		evictUnusedPoolItems();
		LOGGER.info("Start cache refresh.");
		buildCache();
		LOGGER.info("Done queuing cache refresh instructions.");
	}

	private void evictUnusedPoolItems() {
		LOGGER.trace("Evicting unused items from value pools");
		long poolSizeBeforeEviction = labelPool.size() + epicPool.size() + milestonePool.size() + userPool.size();

		// Three update periods: the default 86400 s gives 259200000 ms, three days. Only
		// cacheUpdateDelay sets this, even in cron mode.
		long valuePoolEvictionDelay = 3 * cacheUpdateDelay * 1000L;
		labelPool.evictUnusedItems(valuePoolEvictionDelay);
		epicPool.evictUnusedItems(valuePoolEvictionDelay);
		milestonePool.evictUnusedItems(valuePoolEvictionDelay);
		userPool.evictUnusedItems(valuePoolEvictionDelay);

		int poolSizeAfterEviction = labelPool.size() + epicPool.size() + milestonePool.size() + userPool.size();
		LOGGER.trace("Removed {} out of {} items from value pools", poolSizeBeforeEviction - poolSizeAfterEviction, poolSizeBeforeEviction);
	}

	/**
	 * Feeds the {@code project paths} and {@code bug trackers} of all GitLab bug trackers
	 * to the queue so that worker threads can build the value cache.
	 */
	private void buildCache() {
		Map<Long, List<String>> projectPathsByBugTrackerId = valueCacheDao.getProjectPathsByBugTrackerId();
		List<BugTracker> bugTrackers = valueCacheDao.getAllGitLabBugTrackers();
		List<CompositeCacheKey> keysStillInUse = new ArrayList<>();

		bugTrackers.forEach(bugTracker -> {
			// The HashSet drops duplicate paths; a bug tracker with no linked path queues nothing.
			Set<String> projectPaths = new HashSet<>(projectPathsByBugTrackerId.getOrDefault(bugTracker.getId(), List.of()));

			projectPaths.forEach(projectPath -> {
				addToQueue(bugTracker, projectPath);
				keysStillInUse.add(new CompositeCacheKey(bugTracker.getId(), projectPath));
			});
		});

		// Remove all other keys that are in cacheMap but not in keysStillInUse to prevent cacheMap
		// from keeping old entries when path or bugTracker ID are removed
		cacheMap.keySet().removeIf(key -> !keysStillInUse.contains(key));

		// Workers start only after the whole round is queued and stale keys are dropped.
		processQueue();
	}

	/**
	 * Uses project paths to find its corresponding cache index (based on the bugtracker id).
	 * When no cached values are available, the project is queued for a cache update.
	 *
	 * @param bugTracker the {@link BugTracker} used for the cache construction and which is used as key to find the cache.
	 * @param path       the project path
	 * @return the cached values, or an empty {@link Optional} if none are available yet
	 */
	public Optional<CachedValues> findCachedValues(BugTracker bugTracker, String path) {
		Long bugtrackerId = bugTracker.getId();
		CompositeCacheKey key = new CompositeCacheKey(bugtrackerId, path);

		CachedValues cachedValues = cacheMap.get(key);

		// An entry holding only an error and no earlier values counts as absent, so the caller
		// gets empty and the path is queued again.
		if (cachedValues != null && cachedValues.hasCachedValues()) {
			return Optional.of(cachedValues);
		}

		// Does not wait; the caller gets empty until a worker fills the cache.
		addToQueueIfNeeded(bugTracker, path);
		return Optional.empty();
	}

	/**
	 * Refreshes the cache for a TM project.
	 *
	 * @param bugTracker the {@link BugTracker} that will be used as key to find TM projects to refresh.
	 * @param projectId  the TM project id to refresh
	 */
	public void refreshCache(BugTracker bugTracker, long projectId) {
		// Runs on the scheduler so the calling thread does not wait for the database query.
		taskScheduler.schedule(() -> refreshForProject(bugTracker, projectId), Instant.now());
	}

	private void refreshForProject(BugTracker bugTracker, long projectId) {
		LOGGER.info("Refreshing cache for project {} and bugtracker {}", projectId, bugTracker.getId());
		// Find the GitLab project paths linked to the TM project
		Set<String> projectPaths = valueCacheDao.getGitLabProjectPathsByTmProjectId(projectId);

		for (String projectPath : projectPaths) {
			// Paths already cached without error are skipped, unlike refreshForBugTracker which
			// queues every path.
			addToQueueIfNeeded(bugTracker, projectPath);
		}

		processQueue();
	}


	/**
	 * Refreshes the cache for a given bugtracker and its projects.
	 *
	 * @param bugTracker the bugtracker to refresh
	 */
	public void refreshCache(BugTracker bugTracker) {
		taskScheduler.schedule(() -> refreshForBugTracker(bugTracker), Instant.now());
	}

	private void refreshForBugTracker(BugTracker bugTracker) {
		LOGGER.info("Refreshing cache for bugtracker {}", bugTracker.getId());
		// Find the GitLab project paths linked to the bugtracker
		Set<String> projectPaths = valueCacheDao.getGitLabProjectPathsByBugTrackerId(bugTracker.getId());

		for (String projectPath : projectPaths) {
			// Queues every path, even those cached without error.
			addToQueue(bugTracker, projectPath);
		}

		processQueue();
	}

	/**
	 * Gets the cache error status. The cache state is described by:
	 * <ul>
	 *     <li>{@link CachedValues#hasCachedValues()} : does the cache contain some cached values which may be useable?</li>
	 *     <li>{@link CachedValues#hasCacheError()} : did the API calls to GitLab fail? (rate limit, refreshed token expired)</li>
	 * </ul>
	 *
	 * @param bugTrackerId the bug tracker id used to get a project path, to get a cache index
	 * @param projectPath  the project path to use
	 * @return true if {@code hasCacheError}, false if there is no cache entry
	 */
	public boolean hasCacheError(Long bugTrackerId, String projectPath) {
		CompositeCacheKey key = new CompositeCacheKey(bugTrackerId, projectPath);
		CachedValues cachedValues = cacheMap.get(key);

		if (cachedValues == null) {
			// No entry yet is reported as no error.
			return false;
		}

		return cachedValues.hasCacheError();
	}

	public boolean hasLastCacheUpdateFailed(Long bugTrackerId, String projectPath) {
		CompositeCacheKey key = new CompositeCacheKey(bugTrackerId, projectPath);
		CachedValues cachedValues = cacheMap.get(key);

		if (cachedValues == null) {
			return false;
		}

		// True only when the latest attempt failed and an earlier one succeeded, meaning the
		// values are older rather than missing.
		return cachedValues.hasCacheError() && cachedValues.withLastUpdateError().lastSuccessfulUpdated() != null;
	}

	public BugTrackerCacheInfo getCacheInfo() {
		BugTrackerCacheInfo cacheInfo = new BugTrackerCacheInfo();
		cacheInfo.setEntries(cacheMap.entrySet()
			.stream()
			.map(entry -> {
				CompositeCacheKey key = entry.getKey();
				CachedValues values = entry.getValue();
				return new BugTrackerCacheInfo.Entry(
					key.bugTrackerId(),
					key.path(),
					values.lastUpdated(),
					values.lastSuccessfulUpdated(),
					values.hasCacheError());
			}).toList());
		return cacheInfo;
	}

	private void addToQueue(BugTracker bugTracker, String projectPath) {
		BugTrackerAndPath bugTrackerAndPath = new BugTrackerAndPath(bugTracker, projectPath);
		// Duplicate check is by bug tracker id and path; enqueue checks again under the lock since
		// another thread may add the same pair between the two calls.
		if (!updateQueue.contains(bugTrackerAndPath)) {
			LOGGER.trace("Add project {} and bug tracker {} to cache refresh queue", projectPath, bugTracker.getId());
			updateQueue.enqueue(bugTrackerAndPath, cacheMap);
		}
	}

	private void addToQueueIfNeeded(BugTracker bugTracker, String path) {
		CompositeCacheKey key = new CompositeCacheKey(bugTracker.getId(), path);

		// Only an entry without error counts as up to date; a missing or failed entry is queued.
		if (cacheMap.containsKey(key) && !cacheMap.get(key).hasCacheError()) {
			LOGGER.trace("Cache for project {} and bug tracker {} is already up to date", path, bugTracker.getId());
			return;
		} else {
			LOGGER.trace("Queuing cache updates for project {} and bug tracker {}", path, bugTracker.getId());
		}

		addToQueue(bugTracker, path);
	}

	private void processQueue() {
		// Starts every worker after each batch of queued items.
		workers.forEach(ValueCacheWorker::start);
	}

	// Getters

	StoredCredentialsManager getStoredCredentialsManager() {
		return storedCredentialsManager;
	}

	ValueCacheQueue getQueue() {
		return updateQueue;
	}

	TaskScheduler getTaskScheduler() {
		return taskScheduler;
	}

	GitLabValuePool<Label, Long> getLabelPool() {
		return labelPool;
	}

	GitLabValuePool<Epic, Long> getEpicPool() {
		return epicPool;
	}

	GitLabValuePool<Milestone, Long> getMilestonePool() {
		return milestonePool;
	}

	GitLabValuePool<ProjectUser, Long> getUserPool() {
		return userPool;
	}

	/**
	 * Calls {@link ValueCacheManager#addToQueueIfNeeded} and {@link ValueCacheManager#processQueue}
	 * using a {@link TaskScheduler}.
	 *
	 * @param bugTracker the bugtracker to use when adding items to the queue
	 * @param path       the project path to use when adding items to the queue
	 */
	public void retryLater(BugTracker bugTracker, String path) {
		// When it runs, the path is queued only if its entry is still missing or in error.
		this.getTaskScheduler().schedule(() -> {
			addToQueueIfNeeded(bugTracker, path);
			processQueue();
		}, Instant.now().plus(MINUTES_TO_WAIT_IF_RATE_LIMIT_IS_REACHED, ChronoUnit.MINUTES));
	}

}
