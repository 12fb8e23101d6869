/*
 * Holds pending project refreshes for the workers: a priority queue plus a set that rejects items
 * already waiting, both guarded by one lock. Ordering reads the shared cache map when elements are
 * compared: entries in error rank 0, uncached ones 1, cached ones 2, and the lowest rank is polled
 * first.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * A thread-safe priority queue without duplicates: entries in error come first,
 * then entries not yet cached, then entries already cached.
 */
public class RedmineValueCacheQueue {

    /**
     * Items currently waiting; poll removes them, so the same item can be enqueued again once
     * taken.
     */
    private final Set<RedmineBugTrackerAndProject> seen;
    private final PriorityQueue<RedmineBugTrackerAndProject> queue;
    private final Object lock;

    public RedmineValueCacheQueue(Map<RedmineCompositeCacheKey, RedmineCachedValues> cacheMap) {
        this.seen = new HashSet<>();
        this.lock = new Object();
        // Ranks are read from the live map during heap operations, so a queued item's position is
        // not recomputed when its cache state changes later.
        this.queue = new PriorityQueue<>(Comparator.comparingInt(o -> priority(o, cacheMap)));
    }

    public int size() {
        synchronized (lock) {
            return queue.size();
        }
    }

    public boolean isEmpty() {
        if (this.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean contains(RedmineBugTrackerAndProject redmineBugTrackerAndProject) {
        synchronized (lock) {
            return seen.contains(redmineBugTrackerAndProject);
        }
    }

    public void enqueue(RedmineBugTrackerAndProject redmineBtAndProject) {
        synchronized (lock) {
            if (seen.add(redmineBtAndProject)) {
                queue.offer(redmineBtAndProject);
            }
        }
    }

    public Optional<RedmineBugTrackerAndProject> poll() {
        synchronized (lock) {
            RedmineBugTrackerAndProject item = queue.poll();
            if (item != null) {
                seen.remove(item);
            }
            return Optional.ofNullable(item);
        }
    }

    private int priority(RedmineBugTrackerAndProject item, Map<RedmineCompositeCacheKey, RedmineCachedValues> cacheMap) {
        // The key uses the project name, matching how the manager builds keys from project paths.
        RedmineCompositeCacheKey key = new RedmineCompositeCacheKey(item.bugTracker().getId(), item.project().getName());
        RedmineCachedValues values = cacheMap.get(key);
        if (values == null) {
            return 1;
        }
        if (values.hasCacheError()) {
            return 0;
        }
        return 2;
    }
}
