package org.bravibex.tm.plugin.result.publisher.premium.service;

import jakarta.inject.Inject;

import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.domain.campaign.CampaignLibraryPluginBinding;
import org.bravibex.tm.domain.project.GenericProject;
import org.bravibex.tm.plugin.result.publisher.premium.dao.PluginConfigurationDao;
import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;
import org.bravibex.tm.service.project.GenericProjectFinder;

/**
 * Every public method runs in a transaction; only the ones annotated with PreAuthorize check the
 * caller's role.
 */
@Service
@Transactional
public class ConfigurationService {

	/**
	 * Spring Security expressions evaluated before the method runs; a caller holding neither role
	 * is refused.
	 */
	private static final String PROJECT_LEADER_OR_ADMIN = "hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER')";
	/**
	 * Same as above, plus the automation API client role, so that role can read a configuration
	 * but not store one.
	 */
	private static final String PROJECT_LEADER_OR_ADMIN_OR_TA_CLIENT =
			"hasRole('ROLE_ADMIN') or hasRole('ROLE_TM_PROJECT_MANAGER') or hasRole('ROLE_TA_API_CLIENT')";

	@Inject
	private PluginConfigurationDao pluginConfigurationDao;

	@Inject
	private GenericProjectFinder projectFinder;

	/**
	 * Configure the plugin for this project.
	 *
	 * @param projectId the project identifier
	 * @param configForProject plugin configuration for the project
	 */
	@PreAuthorize(PROJECT_LEADER_OR_ADMIN)
	public void configurePlugin(Long projectId, Configuration configForProject) {
		pluginConfigurationDao.storeConfigurationForProject(projectId, configForProject);
	}

	/**
	 * Retrieve this plugin configuration for this project.
	 *
	 * @param projectId the project identifier
	 *
	 * @return the {@link Configuration Configuration} for this project
	 */
	@PreAuthorize(PROJECT_LEADER_OR_ADMIN_OR_TA_CLIENT)
	public Configuration getConfigurationForProject(Long projectId) {
		return pluginConfigurationDao.loadConfigurationForProject(projectId);
	}

	/**
	 * Retrieve this plugin configuration for this project without PermissionCheck.
	 *
	 * @param projectId the project identifier
	 *
	 * @return the {@link Configuration Configuration} for this project
	 */
	public Configuration getConfigurationForProjectWithoutCheck(Long projectId) {
		// No role check here, so result publication can read the configuration under a caller
		// without a management role.
		return pluginConfigurationDao.loadConfigurationForProjectWithoutCheck(projectId);
	}

	/**
	 * False when the project's campaign library has no binding for this plugin, otherwise the
	 * binding's own active flag.
	 */
	public boolean isPluginActive(Long projectId) {
		GenericProject project = projectFinder.findById(projectId);
		CampaignLibraryPluginBinding binding = project.getCampaignLibrary().getPluginBinding("squash.tm.plugin.resultpublisher");
		return binding == null ? false : binding.getActive();
	}
}
