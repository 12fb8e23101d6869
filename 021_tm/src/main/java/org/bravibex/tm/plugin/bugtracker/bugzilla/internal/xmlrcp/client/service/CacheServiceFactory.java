/*
 * Picks the cache implementation for one bug tracker URL: GlobalCacheServiceImpl when
 * globalCacheEnabled is true, otherwise RequestCacheServiceImpl, built new on each getCacheService
 * call.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service;

public class CacheServiceFactory {

    private final boolean globalCacheEnabled;
    private final String bugTrackerUrl;

    public CacheServiceFactory(boolean globalCacheEnabled, String bugTrackerUrl) {
        this.globalCacheEnabled = globalCacheEnabled;
        this.bugTrackerUrl = bugTrackerUrl;
    }

    public CacheService getCacheService() {
        if (Boolean.TRUE.equals(globalCacheEnabled)) {
            return new GlobalCacheServiceImpl(bugTrackerUrl);
        } else {
            return new RequestCacheServiceImpl(bugTrackerUrl);
        }
    }
}
