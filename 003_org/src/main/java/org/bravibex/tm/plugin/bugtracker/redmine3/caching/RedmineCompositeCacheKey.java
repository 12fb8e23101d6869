/*
 * Keys cached projects by bug tracker id and project path.
 */
package org.bravibex.tm.plugin.bugtracker.redmine3.caching;

public record RedmineCompositeCacheKey(long bugTrackerId, String projectPath) {

}
