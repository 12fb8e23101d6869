/*
 * Caches Bugzilla field maps in the static BugzillaGlobalFieldsCache map, keyed by bug tracker
 * URL, so all instances for one URL share a single entry. Fields are loaded on the first lookup
 * that finds no entry. If loading fails, the entry is removed and the error is rethrown. The
 * custom and non-custom views are filtered again from the full list on each call and are not
 * stored.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service;

import bugzilla.org.apache.xmlrpc.XmlRpcException;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class GlobalCacheServiceImpl extends AbstractCacheService implements CacheService {
	private static final Logger LOGGER = LoggerFactory.getLogger(GlobalCacheServiceImpl.class);

	private final String bugTrackerUrl;

	public GlobalCacheServiceImpl(String bugTrackerUrl) {
		// The key is the URL followed by whatever trailingSlash returns. Every get, put and remove
		// below uses this same stored form.
		this.bugTrackerUrl = bugTrackerUrl + trailingSlash(bugTrackerUrl);
	}

	@Override
	public List<Map<String, Object>> getAllFields() {
		LOGGER.trace("#getAllFieldsForBugTrackerUrl(String) - Getting all fields for bug tracker url {}", bugTrackerUrl);

		// An entry that is absent and an entry that is mapped to null are both treated as a miss.
		if (Objects.isNull(BugzillaGlobalFieldsCache.getBugTrackerUrlToFieldsMap().get(bugTrackerUrl))) {
			LOGGER.debug("#getAllFieldsForBugTrackerUrl(String) - No fields are cached for bug tracker url  {}", bugTrackerUrl);

			refreshOrEmptyCache();

			LOGGER.debug("#getAllFieldsForBugTrackerUrl(String) - Fields are now cached for bug tracker url  {}", bugTrackerUrl);
		}

		LOGGER.debug("#getAllFieldsForBugTrackerUrl(String) - Fields are cached for bug tracker url  {}", bugTrackerUrl);

		return BugzillaGlobalFieldsCache.getBugTrackerUrlToFieldsMap().get(bugTrackerUrl);
	}

	/**
	 * Public, so a caller can force a reload. On failure the entry is removed, so the next
	 * getAllFields sees a miss and tries again; the XmlRpcException is then rethrown wrapped.
	 */
	public void refreshOrEmptyCache() {
		try {
			BugzillaGlobalFieldsCache.getBugTrackerUrlToFieldsMap().put(bugTrackerUrl, retrieveFields(bugTrackerUrl));
		} catch (XmlRpcException ex) {
			LOGGER.error("An error occurred while retrieving fields from bugzilla for bug tracker url " +
					bugTrackerUrl);
			emptyCache();
			LOGGER.info("Bugzilla fields cache was emptied for bug tracker url " +
					bugTrackerUrl + ". " +
					"Scheduled task to refresh this cache was cancelled.");
			throw new BugzillaXmlrpcException(ex);
		}
	}

	private void emptyCache() {
		BugzillaGlobalFieldsCache.getBugTrackerUrlToFieldsMap().remove(bugTrackerUrl);

		LOGGER.debug("#emptyAllFieldsForBugTrackerUrl(String) - Emptied fields cache for bug tracker url {}",
				bugTrackerUrl);
	}

	@Override
	public List<Map<String, Object>> getNonCustomFields() {
		LOGGER.trace("#getNonCustomFieldsForBugTrackerUrl(String) - Getting non custom fields for bug tracker url {}", bugTrackerUrl);
		// The result is rebuilt from the cached full list on each call.
		return this.getAllFields().stream()
				.filter(this::isFieldUseful)
				.collect(Collectors.toList());
	}

	@Override
	public List<Map<String, Object>> getCustomFields() {
		LOGGER.trace("#getCustomFieldsForBugTrackerUrl(String) - Getting custom fields for bug tracker url {}", bugTrackerUrl);
		return this.getAllFields().stream()
				.filter(this::isFieldCustom)
				.collect(Collectors.toList());
	}
}
