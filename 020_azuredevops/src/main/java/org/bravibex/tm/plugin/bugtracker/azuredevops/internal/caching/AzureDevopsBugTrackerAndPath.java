package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

import java.util.Objects;

import org.bravibex.tm.domain.bugtracker.BugTracker;

/**
 * A bug tracker and one of its project paths, waiting in the cache refresh queue. Two of them are the same when their
 * bug trackers have the same id, whatever the instances.
 */
public record AzureDevopsBugTrackerAndPath(BugTracker bugTracker, String path) {

	@Override
	public boolean equals(Object o) {
		// Compares bug tracker ids, not BugTracker instances, so the same tracker loaded twice is
		// queued once per path. Paths are compared case-sensitively.
		return o instanceof AzureDevopsBugTrackerAndPath other
			&& Objects.equals(bugTracker.getId(), other.bugTracker.getId()) && Objects.equals(path, other.path);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so set and map lookups agree. A null
		// bugTracker throws here and in equals.
		return Objects.hash(bugTracker.getId(), path);
	}
}
