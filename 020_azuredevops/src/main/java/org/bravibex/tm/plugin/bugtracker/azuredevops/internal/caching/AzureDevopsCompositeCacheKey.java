package org.bravibex.tm.plugin.bugtracker.azuredevops.internal.caching;

/**
 * Record that will be used as hash map key for {@link AzureDevopsValueCacheManager#cacheMap}
 */
public record AzureDevopsCompositeCacheKey(long bugTrackerId, String path) {

}
