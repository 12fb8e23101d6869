/*
 * Keeps one Project per bug tracker and project path key in memory for thirty minutes after it is
 * put. Expired entries are dropped only when they are read.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

import com.taskadapter.redmineapi.bean.Project;

import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.springframework.stereotype.Service;

@Service
public class IssueFormSessionCache {

	private record Entry(Project project, Instant expiresAt) {
		boolean isExpired() {
			return Instant.now().isAfter(expiresAt);
		}
	}

	private static final Duration TTL = Duration.ofMinutes(30);

	private final ConcurrentMap<RedmineCompositeCacheKey, Entry> entries = new ConcurrentHashMap<>();

	public void put(RedmineCompositeCacheKey key, Project project) {
		entries.put(key, new Entry(project, Instant.now().plus(TTL)));
	}

	/**
	 * A put at time t stays readable until t+30min; a get at t+31min removes it and returns null.
	 */
	public Project get(RedmineCompositeCacheKey key) {
		Entry entry = entries.get(key);
		if (entry == null) {
			return null;
		}
		if (entry.isExpired()) {
			// Removes only if the key still maps to this expired entry, so a fresh concurrent put
			// is kept.
			entries.remove(key, entry);
			return null;
		}
		return entry.project;
	}

	public void invalidate(RedmineCompositeCacheKey key) {
		entries.remove(key);
	}
}
