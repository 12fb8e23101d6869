/*
 * Holds a duplicate-free list of tracker and path pairs awaiting a cache update, with every access
 * guarded by one lock object. enqueue adds a pair and re-sorts the whole list by each pair's cache
 * state, and poll removes from the front. Erroring entries are therefore fetched first, then
 * never-cached ones, then those already cached.
 */
package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AzureDevopsValueCacheQueue {

    private final List<AzureDevopsBugTrackerAndPath> azureDevopsBugTrackerAndPaths = new ArrayList<>();
    private final Object lock = new Object();

    public int size() {
        synchronized (lock) {
            return azureDevopsBugTrackerAndPaths.size();
        }
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public boolean contains(AzureDevopsBugTrackerAndPath azureDevopsBugTrackerAndPath) {
        synchronized (lock) {
            return azureDevopsBugTrackerAndPaths.contains(azureDevopsBugTrackerAndPath);
        }
    }

    public void enqueue(AzureDevopsBugTrackerAndPath azureDevopsBugTrackerAndPath, Map<AzureDevopsCompositeCacheKey, AzureDevopsCachedValues> cacheMap) {
        synchronized (lock) {
            // The duplicate check and the add share one lock, so two threads enqueuing the same
            // pair leave a single copy.
            if (azureDevopsBugTrackerAndPaths.contains(azureDevopsBugTrackerAndPath)) {
                return;
            }

            azureDevopsBugTrackerAndPaths.add(azureDevopsBugTrackerAndPath);
            orderByPriority(cacheMap);
        }
    }

    public AzureDevopsBugTrackerAndPath poll() {
        synchronized (lock) {
            if (azureDevopsBugTrackerAndPaths.isEmpty()) {
                // Returns null when empty instead of throwing.
                return null;
            } else {
                return azureDevopsBugTrackerAndPaths.removeFirst();
            }
        }
    }

    private void orderByPriority(Map<AzureDevopsCompositeCacheKey, AzureDevopsCachedValues> cacheMap) {
        // List.sort is stable, so pairs of equal priority keep their insertion order; cache state
        // is read when a pair is enqueued, not when it is polled.
        azureDevopsBugTrackerAndPaths.sort(Comparator.comparingInt(o -> {
            AzureDevopsCachedValues azureDevopsCachedValues = cacheMap.get(new AzureDevopsCompositeCacheKey(o.bugTracker().getId(), o.path()));
            if (azureDevopsCachedValues == null) {
                return 1;
            } else if (azureDevopsCachedValues.hasCacheError()) {
                return 0;
            } else {
                return 2;
            }
        }));
    }
}
