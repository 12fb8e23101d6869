package org.bravibex.tm.plugin.bugtracker.gitlab.caching;

/**
 * This composite cache key exists to map the bugtracker id and the path separately, without having to combine them as a string (to use a typical string hash).
 * <p>
 * Indeed, by separating bugtracker id and the path, we can now simply use the bugtracker to find all the paths used, and use the project's path
 * to find the bugtracker to use when allowing GitLab API calls.
 * </p>
 *
 * @param bugTrackerId the bugtracker id used
 * @param path         the project's path of a GitLab project
 */
public record CompositeCacheKey(Long bugTrackerId, String path) {}
