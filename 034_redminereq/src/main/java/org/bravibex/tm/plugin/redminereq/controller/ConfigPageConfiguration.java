/*
 * Gathers into one object the values the config panel needs: the project id, two string-to-string
 * field maps, the servers, link-type labels, the configuration, and lists of value mappings keyed
 * by string. Every collection field starts as an empty container, and the configuration starts as
 * a fresh instance, so getters return non-null values unless a setter stores null. Getters hand
 * out the stored references themselves, so changes a caller makes to a returned map or collection
 * show up here.
 */
package org.bravibex.tm.plugin.redminereq.controller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.redminereq.domain.Configuration;
import org.bravibex.tm.plugin.redminereq.domain.RestThirdPartyServer;

/**
 * Container for data that need to be availlable in the config panel.
 *
 *
 */
public class ConfigPageConfiguration {

	/**
	 * Primitive field: it reads as 0 until setProjectId is called.
	 */
	private long projectId;
	// fields
	private Map<String, String> availableFields = new HashMap<>();
	private Map<String, String> availableRedmineLinksFields = new HashMap<>();

	// servers
	private Collection<RestThirdPartyServer> servers = new ArrayList<>();

	// link types
	private Map<Long, String> linkTypes = new HashMap<>();

	// the configuration proper
	private Configuration configuration = new Configuration();

	// the current definition of value mappings
	private Map<String, List<String>> valueMappingsHelper = new HashMap<>();

	public Collection<RestThirdPartyServer> getServers() {
		return servers;
	}

	/**
	 * Stores the given collection as is, without copying it, so later changes made by the caller
	 * are seen here.
	 */
	public void setServers(Collection<RestThirdPartyServer> servers) {
		this.servers = servers;
	}

	public Map<Long, String> getLinkTypes() {
		return linkTypes;
	}

	public void setLinkTypes(Map<Long, String> linkTypes) {
		this.linkTypes = linkTypes;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public long getProjectId() {
		return projectId;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public Map<String, String> getAvailableFields() {
		return availableFields;
	}

	public void setAvailableFields(Map<String, String> availableFields) {
		this.availableFields = availableFields;
	}
	
	public Map<String, String> getAvailableRedmineLinksFields() {
		return availableRedmineLinksFields;
	}

	public void setAvailableRedmineLinksFields(Map<String, String> availableRedmineLinksFields) {
		this.availableRedmineLinksFields = availableRedmineLinksFields;
	}

	public Map<String, List<String>> getValueMappingsHelper() {
		return valueMappingsHelper;
	}

	/**
	 * Replaces the default empty map. Passing null makes getValueMappingsHelper return null from
	 * then on.
	 */
	public void setValueMappingsHelper(Map<String, List<String>> valueMappingsHelper) {
		this.valueMappingsHelper = valueMappingsHelper;
	}


}
