package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * API-wise, this queue is very simple with 2 methods: {@code enqueue} and {@code poll}.
 * Thread safety is provided in case the queue is used by several threads.
 */
public class ValueCacheQueue {

	// FIXME: using a list may not be optimal for the lookup time, may want to optimise unless this turns out to not be a problem
	private final List<BugTrackerAndPath> bugTrackerAndPaths = new ArrayList<>();
	// Lock is private so that end users don't try hacking the lock outside of that class.
	private final Object lock = new Object();

	public int size() {
		synchronized (lock) {
			return bugTrackerAndPaths.size();
		}
	}

	public boolean isEmpty() {
		return this.size() == 0;
	}

	public boolean contains(BugTrackerAndPath bugTrackerAndPath) {
		synchronized (lock) {
			return bugTrackerAndPaths.contains(bugTrackerAndPath);
		}
	}

	/**
	 * Enqueues a new item into the list using a locking mechanism, if not already queued.
	 * @param bugTrackerAndPath the item to enqueue.
	 * @param cacheMap the current cache, used to order the queue by priority.
	 */
	public void enqueue(BugTrackerAndPath bugTrackerAndPath, Map<CompositeCacheKey, CachedValues> cacheMap) {
		synchronized (lock) {
			// Uses BugTrackerAndPath equality, so a pair is never queued twice whatever BugTracker
			// instance it carries.
			if (bugTrackerAndPaths.contains(bugTrackerAndPath)) {
				return;
			}
			bugTrackerAndPaths.add(bugTrackerAndPath);
			// The whole list is resorted on each insert using the cache as it is now; priorities
			// are not recomputed until the next insert.
			orderByPriority(cacheMap);
		}
	}

	/**
	 * Polls the queue to take an item using a locking mechanism.
	 * @return the item or {@code null} if the queue is empty.
	 */
	public BugTrackerAndPath poll() {
		synchronized (lock) {
			if (bugTrackerAndPaths.isEmpty()) {
				return null;
			}
			// Takes the head, which the last sort gave the highest priority.
			return bugTrackerAndPaths.removeFirst();
		}
	}

	/**
	 * Orders the queue by priority, the first items being polled first:
	 * <ul>
	 *     <li>Items whose last cache update failed.</li>
	 *     <li>Newly added items (no cache yet).</li>
	 *     <li>Items whose cache exists and whose last update succeeded.</li>
	 * </ul>
	 */
	private void orderByPriority(Map<CompositeCacheKey, CachedValues> cacheMap) {
		// List.sort is stable, so items of equal priority keep insertion order. Example: [ok, new,
		// error] becomes [error, new, ok].
		bugTrackerAndPaths.sort(Comparator.comparingInt(o -> {
			CachedValues cachedValues = cacheMap.get(new CompositeCacheKey(o.bugTracker().getId(), o.path()));

			if (cachedValues == null) {
				return 1;
			}

			// Lower polls first: 0 for a failed update, 1 for no entry, 2 for a cache without
			// error.
			return cachedValues.hasCacheError() ? 0 : 2;
		}));
	}
}
