/*
 * Gathers everything the configuration page reads for one project into a single response bean: the
 * project id, the selectable servers, field codes with labels, allowed value codes per mapped
 * field, and the stored configuration. Every collection field and the configuration start out
 * non-null and empty, so a bean whose setters are never called still yields empty values rather
 * than nulls.
 */
package org.bravibex.tm.plugin.telneto.controller;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.telneto.domain.Configuration;
import org.bravibex.tm.plugin.telneto.domain.RestThirdPartyServer;

/**
 * wraps all the relevant data to be injected in the configuration page for the Jira Requirement Sync plugin.
 *
 */
public class ConfigPageConfiguration {

	private long projectId;

	/**
	 * Keys are field codes and values are display labels; built-in fields and custom fields share
	 * this one map.
	 */
	private Map<String, String> availableFields = new HashMap<>();

	private Collection<RestThirdPartyServer> servers = new ArrayList<>();

	private Configuration configuration = new Configuration();

	/**
	 * Keys are criticality, category and status, each paired with its list of allowed value codes.
	 */
	private Map<String, List<String>> valueMappingsHelper = new HashMap<>();

	public Collection<RestThirdPartyServer> getServers() {
		return servers;
	}

	public void setServers(Collection<RestThirdPartyServer> servers) {
		this.servers = servers;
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

	public Map<String, List<String>> getValueMappingsHelper() {
		return valueMappingsHelper;
	}

	public void setValueMappingsHelper(Map<String, List<String>> valueMappingsHelper) {
		this.valueMappingsHelper = valueMappingsHelper;
	}
}
