/*
 * Gives access to a bug tracker's Bugzilla field maps: all fields, custom fields only, or
 * non-custom fields only.
 */
package org.bravibex.tm.plugin.bugtracker.bugzilla.internal.xmlrcp.client.service;

import java.util.List;
import java.util.Map;

public interface CacheService {

	List<Map<String, Object>> getAllFields();

	List<Map<String, Object>> getCustomFields();

	List<Map<String, Object>> getNonCustomFields();
}
