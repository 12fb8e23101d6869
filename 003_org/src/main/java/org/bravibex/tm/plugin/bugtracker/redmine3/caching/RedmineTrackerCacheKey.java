/*
 * Keys a Redmine tracker id within one bug tracker.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

public record RedmineTrackerCacheKey(long bugTrackerId, int trackerId) {}
