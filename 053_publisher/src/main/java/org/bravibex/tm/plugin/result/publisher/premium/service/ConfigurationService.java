/*
 * Guards reads and writes of per-project plugin configuration with Spring Security role
 * expressions and passes the storage work to PluginConfigurationDao. The class-level
 * @Transactional runs each public method in a transaction. Writes need the admin or project
 * manager role, and checked reads also accept the test-automation API client role.
 */
package org.bravibex.tm.plugin.result.publisher.premium.service;

import javax.inject.Inject;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.result.publisher.premium.dao.PluginConfigurationDao;
import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;

@Service
@Transactional
public class ConfigurationService {

	private static final String PROJECT_LEADER_OR_ADMIN =
		"hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')";

	/**
	 * Adds the API client role to the roles allowed to write, so automation clients can read
	 * configuration but cannot change it.
	 */
	private static final String PROJECT_LEADER_OR_ADMIN_OR_TA_CLIENT =
		"hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER') or hasRole('ROLE_TA_API_CLIENT')";

	@Inject
	private PluginConfigurationDao pluginConfigurationDao;

	public ConfigurationService(){}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void configurePlugin(Long projectId, Configuration configForProject) {
		pluginConfigurationDao.storeConfigurationForProject(projectId, configForProject);
	}

	@PreAuthorize(PROJECT_LEADER_OR_ADMIN_OR_TA_CLIENT)
	public Configuration getConfigurationForProject(Long projectId){
		return pluginConfigurationDao.loadConfigurationForProject(projectId);
	}

	/**
	 * Loads the configuration of the project without any role check.
	 */
	public Configuration getConfigurationForProjectWithoutCheck(Long projectId){
		// ResultPublicationService calls this to resolve a project's automated execution type, so
		// the result publisher needs none of the roles above.
		return pluginConfigurationDao.loadConfigurationForProjectWithoutCheck(projectId);
	}
}
