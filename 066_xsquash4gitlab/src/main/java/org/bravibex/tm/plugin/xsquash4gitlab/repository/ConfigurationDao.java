/*
 * Reads and writes this plugin's per-project configuration, stored as a string map under the
 * configuring workspace with the key "squash.tm.plugin.xsquash4gitlab". Each write method loads
 * the current configuration, or a default one when nothing is stored, changes only the entries for
 * the given sync ids, and writes the whole map back. Because of the class-level @Transactional,
 * each public method called through the Spring proxy runs its load and save inside one
 * transaction.
 */
package org.bravibex.tm.plugin.xsquash4gitlab.repository;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.csp.core.bugtracker.core.BugTrackerLocalException;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PersistedConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.Xsquash4GitLabConfigurationException;
import org.bravibex.tm.plugin.xsquash4gitlab.service.ConfigurationService;
import org.bravibex.tm.service.project.GenericProjectManagerService;

import tools.jackson.core.JacksonException;

@Service
@Transactional
@Component("xsquash4gitlabConfigurationDao")
public class ConfigurationDao {

	private final GenericProjectManagerService projectManager;

	public ConfigurationDao(GenericProjectManagerService projectManager) {
		this.projectManager = projectManager;
	}

	/**
	 * A null or empty stored map means nothing has been saved yet, so a default configuration is
	 * returned instead of parsing.
	 */
	public PersistedConfiguration loadOrGetDefaultConfiguration(Long projectId) {
		Map<String, String> rawConfiguration = getRawConfiguration(projectId);

		if (rawConfiguration != null && !rawConfiguration.isEmpty()) {
			return PersistedConfiguration.fromRawMap(rawConfiguration);
		} else {
			return PersistedConfiguration.withDefaultConfiguration();
		}
	}

	public void saveConfiguration(
		Long projectId,
		long syncId,
		Mappings mappings,
		boolean displayState) {

		// Loading first keeps the mappings and display states of every other sync id, because only
		// this syncId's entries are replaced below.
		PersistedConfiguration configuration = loadOrGetDefaultConfiguration(projectId);

		Map<Long, Mappings> mappingsBySyncIds = configuration.getMappingsBySyncIds();
		// Mappings are cleaned before storing, and put overwrites any earlier entry for the same
		// syncId.
		mappingsBySyncIds.put(syncId, Mappings.getCleanedMappings(mappings));
		Map<Long, Boolean> displayStateBySyncId = configuration.getDisplayStateBySyncId();
		displayStateBySyncId.put(syncId, displayState);

		PersistedConfiguration persistedConfiguration = new PersistedConfiguration(mappingsBySyncIds, displayStateBySyncId);

		doSaveConfiguration(projectId, persistedConfiguration);
	}

	/**
	 * Uses the same workspace and plugin key as getRawConfiguration, so a saved map is what the
	 * next load reads back.
	 */
	private void doSaveConfiguration(Long projectId, PersistedConfiguration persistedConfiguration) {
		projectManager.setPluginConfiguration(
			projectId,
			ConfigurationService.CONFIGURING_WORKSPACE,
			"squash.tm.plugin.xsquash4gitlab",
			persistedConfiguration.asRawMap()
		);
	}

	/**
	 * May return null or an empty map; loadOrGetDefaultConfiguration treats both as "no
	 * configuration".
	 */
	private Map<String, String> getRawConfiguration(Long projectId) {
		return projectManager.getPluginConfigurationWithoutCheck(
			projectId,
			ConfigurationService.CONFIGURING_WORKSPACE,
			"squash.tm.plugin.xsquash4gitlab"
		);
	}

	public void updateDisplayState(long projectId, long syncId, boolean newValue) {
		try {
			PersistedConfiguration configuration = this.loadOrGetDefaultConfiguration(projectId);
			// Merges this one entry into the stored display-state map: display states stored
			// for other sync ids are kept in the saved configuration.
			configuration.setDisplayStateBySyncId(Map.of(syncId, newValue));
			projectManager.setPluginConfiguration(
				projectId,
				ConfigurationService.CONFIGURING_WORKSPACE,
				"squash.tm.plugin.xsquash4gitlab",
				configuration.asRawMap()
			);
		} catch (JacksonException ex) {
			// Parsing or serialising errors are rethrown as a bug-tracker exception that names the
			// project.
			throw new BugTrackerLocalException(
				"Unable to fetch the configuration from project " + projectId,
				ex
			);
		}
	}

	/**
	 * Ids absent from the maps are simply ignored by remove, and both maps are pruned so no
	 * display state outlives its mappings.
	 */
	public void removeSyncPropertyBindings(long projectId, List<Long> syncIds) {
		try {
			PersistedConfiguration configuration = this.loadOrGetDefaultConfiguration(projectId);

			Map<Long, Mappings> mappingsBySyncIds = configuration.getMappingsBySyncIds();
			syncIds.forEach(mappingsBySyncIds::remove);

			Map<Long, Boolean> displayStateBySyncId = configuration.getDisplayStateBySyncId();
			syncIds.forEach(displayStateBySyncId::remove);

			PersistedConfiguration persistedConfiguration = new PersistedConfiguration(
				mappingsBySyncIds,
				displayStateBySyncId
			);

			doSaveConfiguration(projectId, persistedConfiguration);
		} catch (JacksonException e) {
			// Serialising errors are wrapped so callers only see the plugin's configuration
			// exception.
			throw new Xsquash4GitLabConfigurationException("Could not delete sprint synchronisation.", e);
		}
	}
}
