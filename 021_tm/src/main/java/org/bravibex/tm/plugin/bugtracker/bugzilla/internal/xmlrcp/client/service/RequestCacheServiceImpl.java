/*
 * Memoizes field maps for the life of one instance, with no sharing between instances. The full
 * list is fetched once, and the custom and non-custom lists are each filtered from it once, then
 * reused. The URL is used exactly as given. If fetching fails, allFields stays null, so the next
 * call tries again.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service;

import bugzilla.org.apache.xmlrpc.XmlRpcException;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.exception.BugzillaXmlrpcException;

public class RequestCacheServiceImpl extends AbstractCacheService implements CacheService {
	private final String bugTrackerUrl;
	private List<Map<String, Object>> allFields;
	private List<Map<String, Object>> customFields;
	private List<Map<String, Object>> nonCustomFields;

	public RequestCacheServiceImpl(String bugTrackerUrl) {
		this.bugTrackerUrl = bugTrackerUrl;
	}

	@Override
	public List<Map<String, Object>> getAllFields() throws BugzillaXmlrpcException {
		try {
			if (Objects.isNull(allFields)) {
				allFields = retrieveFields(bugTrackerUrl);
			}
			return allFields;
		} catch (XmlRpcException e) {
			throw new BugzillaXmlrpcException(e);
		}
	}

	@Override
	public List<Map<String, Object>> getNonCustomFields() throws BugzillaXmlrpcException {
		if (Objects.isNull(nonCustomFields)) {
			// Filtering goes through getAllFields, so calling this first also triggers the single
			// fetch.
			nonCustomFields = this.getAllFields().stream().filter(this::isFieldUseful).collect(Collectors.toList());
		}
		return nonCustomFields;
	}

	@Override
	public List<Map<String, Object>> getCustomFields() throws BugzillaXmlrpcException {
		if (Objects.isNull(customFields)) {
			customFields = this.getAllFields().stream().filter(this::isFieldCustom).collect(Collectors.toList());
		}
		return customFields;
	}
}
