/*
 * Mutable holder that gathers, for one project, what a configuration page needs: the project id,
 * lookup maps for fields and link types, servers, a Configuration, select types, value-mapping
 * helper lists and synchronisation models. Every collection starts empty and the Configuration
 * starts as a new instance, so an object read before any setter gives empty values, not null.
 * Getters hand back the held collections themselves and setters store the given reference, so
 * edits made through a returned map or list show up in this object. No setter checks its argument,
 * so passing null stores null.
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
	 * Primitive long, so it reads 0 until setProjectId is called.
	 */
	private long projectId;
	private Map<String, String> availableFields = new HashMap<>();
	private Map<Long, String> linkTypes = new HashMap<>();
	private Collection<RestThirdPartyServer> servers = new ArrayList<>();
	private Configuration configuration = new Configuration();
	private List<JiraSelectTypeModel> selectTypes = new ArrayList<>();
	/**
	 * Each string key maps to a list of strings; the map starts empty, so a missing key gives null
	 * from get rather than an empty list.
	 */
	private Map<String, List<String>> valueMappingsHelper = new HashMap<>();

	/**
	 * Holds already built view models, not the stored synchronisation entities.
	 */
	private List<JiraRemoteSynchronisationModel> synchronisations = new ArrayList<>();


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
