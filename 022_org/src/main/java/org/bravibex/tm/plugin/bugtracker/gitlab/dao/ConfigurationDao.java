/*
 * Reads and writes each project's GitLab plugin configuration, stored by the project manager as a
 * string map under the configuring workspace and the "gitlab-bugtracker" plugin id. Loading turns
 * the map into a PersistedConfiguration, falling back to defaults when nothing is stored. Saving
 * writes the raw map back, and updateDisplayState combines both steps in one read-modify-write.
 */
package org.bravibex.tm.plugin.bugtracker.gitlab.dao;

import java.io.IOException;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.tm.plugin.bugtracker.gitlab.GitLabConfigurablePlugin;
import org.bravibex.tm.plugin.bugtracker.gitlab.configuration.PersistedConfiguration;
import org.bravibex.tm.service.project.GenericProjectManagerService;

/**
 * This class fetches and supplies the {@link PersistedConfiguration} associated with each project.
 */
@Service
@Transactional
public class ConfigurationDao {

	private final GenericProjectManagerService projectManager;

	public ConfigurationDao(GenericProjectManagerService projectManager) {
		this.projectManager = projectManager;
	}

	/**
	 * @param projectId what project
	 * @return configuration for project with given id.
	 */
	public PersistedConfiguration loadOrGetDefaultConfiguration(Long projectId) {
		Map<String, String> rawConfiguration = getRawConfiguration(projectId);

		// A missing or empty configuration falls back to the default configuration.
		if (rawConfiguration == null || rawConfiguration.isEmpty()) {
			return PersistedConfiguration.withDefaultConfiguration();
		} else {
			try {
				// A parse failure surfaces as BugTrackerLocalException, so callers of this method
				// see no checked exception.
				return PersistedConfiguration.fromRawMap(rawConfiguration);
			} catch (IOException e) {
				throw new BugTrackerLocalException("Cannot load configuration for project " + projectId, e);
			}
		}
	}

	public void saveConfiguration(Long projectId, PersistedConfiguration persistedConfiguration)
		throws IOException {
		// An empty configuration is stored as null; the next load then sees no map and returns the
		// default configuration, so saving an empty one effectively resets it.
		if (!persistedConfiguration.isEmpty()) {
			projectManager.setPluginConfiguration(
				projectId,
				GitLabConfigurablePlugin.CONFIGURING_WORKSPACE,
				"gitlab-bugtracker",
				persistedConfiguration.asRawMap());
		} else {
			projectManager.setPluginConfiguration(
				projectId,
				GitLabConfigurablePlugin.CONFIGURING_WORKSPACE,
				"gitlab-bugtracker",
				null);
		}
	}

	/**
	 * Uses the same workspace and plugin id as the writes; changing one without the others would
	 * make saved settings unreadable.
	 */
	private Map<String, String> getRawConfiguration(Long projectId) {
		return projectManager.getPluginConfigurationWithoutCheck(
			projectId,
			GitLabConfigurablePlugin.CONFIGURING_WORKSPACE,
			"gitlab-bugtracker");
	}

	/**
	 * A project with nothing stored starts from the defaults, so this persists the defaults plus
	 * the new display state. Unlike saveConfiguration, it always writes the map without an
	 * emptiness check.
	 */
	public void updateDisplayState(long projectId, boolean newValue) {
		try {
			PersistedConfiguration configuration = loadOrGetDefaultConfiguration(projectId);
			configuration.setDisplayState(newValue);
			projectManager.setPluginConfiguration(
				projectId,
				GitLabConfigurablePlugin.CONFIGURING_WORKSPACE,
				"gitlab-bugtracker",
				configuration.asRawMap());
		} catch (IOException ex) {
			throw new BugTrackerLocalException("Could not load configuration for project " + projectId, ex);
		}
	}


}
