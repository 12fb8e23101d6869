/*
 * Holds, as a mutable bean, the data a configuration page works with for one project: the project
 * id, a Configuration, a server list, field and link-type maps, select types, value-mapping lists
 * and synchronisation models. Every reference field starts as an empty collection or a new
 * Configuration, so a fresh instance has no null members until a setter is passed null. Getters
 * hand out the stored objects themselves, so a caller that fills a returned map or list changes
 * this instance.
 */
package org.bravibex.tm.plugin.zalmetec.controller.dto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bravibex.tm.plugin.zalmetec.controller.model.JiraRemoteSynchronisationModel;
import org.bravibex.tm.plugin.zalmetec.controller.model.JiraSelectTypeModel;
import org.bravibex.tm.plugin.zalmetec.controller.model.RestThirdPartyServer;
import org.bravibex.tm.plugin.zalmetec.domain.Configuration;

public class ConfigPageConfiguration {

	/**
	 * Primitive, so it reads 0 until setProjectId is called; unlike the Long in ConfigurationPage
	 * it can never be null.
	 */
	private long projectId;
	private Map<String, String> availableFields = new HashMap<>();
	private Map<String, String> availableJiraLinksFields = new HashMap<>();
	/**
	 * Keyed by a Long id with a String value; being a HashMap, its iteration order is not defined.
	 */
	private Map<Long, String> linkTypes = new HashMap<>();
	private Collection<RestThirdPartyServer> servers =  new ArrayList<>();
	/**
	 * Starts as a new Configuration rather than null, so getConfiguration returns an object even
	 * when nothing was set.
	 */
	private Configuration configuration = new  Configuration();
	private List<JiraSelectTypeModel> selectTypes = new ArrayList<>();
	/**
	 * Each key maps to a list of strings; only the outer map exists at first, and each list is
	 * created by whoever fills it.
	 */
	private Map<String, List<String>> valueMappingsHelper = new HashMap<>();
	private List<JiraRemoteSynchronisationModel> synchronisations = new ArrayList<>();


	public Collection<RestThirdPartyServer> getServers() {
		return servers;
	}

	/**
	 * Stores the given collection itself, not a copy; null is accepted, and getServers then
	 * returns null.
	 */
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

	public Map<Long, String> getLinkTypes() {
		return linkTypes;
	}

	public void setLinkTypes(Map<Long, String> linkTypes) {
		this.linkTypes = linkTypes;
	}
	
	public Map<String, List<String>> getValueMappingsHelper() {
		return valueMappingsHelper;
	}

	public void setValueMappingsHelper(Map<String, List<String>> valueMappingsHelper) {
		this.valueMappingsHelper = valueMappingsHelper;
	}

	public List<JiraRemoteSynchronisationModel> getSynchronisations() {
		return synchronisations;
	}

	public void setSynchronisations(List<JiraRemoteSynchronisationModel> synchronisations) {
		this.synchronisations = synchronisations;
	}

	public List<JiraSelectTypeModel> getSelectTypes() {
		return selectTypes;
	}

	public void setSelectTypes(List<JiraSelectTypeModel> selectTypes) {
		this.selectTypes = selectTypes;
	}

}
