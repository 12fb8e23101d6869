/*
 * Holds everything the project configuration page shows, as a plain mutable bean. The controller
 * fills it through the setters and hands it to the view under one model attribute. Every
 * collection field starts empty and the configuration field starts as a new Configuration, so a
 * getter returns null only after a setter has been passed null.
 */
package org.bravibex.tm.plugin.zalmetec.controller;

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
	 * Primitive, so it reads 0 until setProjectId is called; the controller sets it from the
	 * projectId path variable.
	 */
	private long projectId;

	/**
	 * Maps a field code to its display label; the controller fills it from the built-in fields and
	 * the project's requirement-version custom fields.
	 */
	private Map<String, String> availableFields = new HashMap<>();

	private Map<String, String> availableJiraLinksFields = new HashMap<>();

	private Map<Long, String> linkTypes = new HashMap<>();

	/**
	 * When filled by the controller, its first entry is a placeholder with id 0 and no URL,
	 * followed by the credentialed Jira servers.
	 */
	private Collection<RestThirdPartyServer> servers = new ArrayList<>();

	/**
	 * The default empty Configuration is replaced by the project's stored one on the configuration
	 * page.
	 */
	private Configuration configuration = new Configuration();

	private List<JiraSelectTypeModel> selectTypes = new ArrayList<>();

	/**
	 * Filled with the keys criticality, category and status, in that order, each mapped to the
	 * allowed local value codes.
	 */
	private Map<String, List<String>> valueMappingsHelper = new HashMap<>();
	
	private List<JiraRemoteSynchronisationModel> synchronisations = new ArrayList<>();

	/**
	 * Getters return the held collection itself, not a copy, so a caller's changes show up in this
	 * object.
	 */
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
