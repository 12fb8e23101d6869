package org.bravibex.tm.plugin.xsquash4gitlab.repository;

import static org.bravibex.tm.plugin.xsquash4gitlab.service.ConfigurationService.CONFIGURING_WORKSPACE;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.bravibex.tm.plugin.xsquash4gitlab.controller.model.Mappings;
import org.bravibex.tm.plugin.xsquash4gitlab.domain.PersistedConfiguration;
import org.bravibex.tm.plugin.xsquash4gitlab.exception.Xsquash4GitLabConfigurationException;
import org.bravibex.tm.service.project.GenericProjectManagerService;

/**
 * Service for fetching data related to Mappings.
 */
@Service
@Transactional
public class MappingsDao {

	/**
	 * The plugin name and workspace form the storage key, so every read and write in this class
	 * must use the same pair.
	 */
	private static final String CONFIGURING_PLUGIN_NAME = "squash.tm.plugin.xsquash4gitlab";

	private final GenericProjectManagerService projectManager;
	public MappingsDao(GenericProjectManagerService projectManager) {
		this.projectManager = projectManager;
	}

	/**
	 * Load the persisted Sprint(s) Synchronisation configurations under with a "mappingsSyncId"
	 * contains the {@link Mappings mappings} synchronisation configuration. Returns a
	 * default configuration if nothing has been configured before.
	 *
	 * @param projectId
	 * 		Id of the squash project.
	 * @return configured and persisted sprint synchronisation configurations.
	 * @throws IOException
	 */
	public PersistedConfiguration loadOrGetDefaultConfiguration(Long projectId) throws IOException {
		Map<String, String> rawConfiguration = getRawConfiguration(projectId);
		// Both a null map (never saved) and an empty map fall back to the default empty
		// configuration, so callers always receive a non-null configuration.
		if (rawConfiguration == null || rawConfiguration.isEmpty()) {
			return PersistedConfiguration.empty();
		} else {
			return  PersistedConfiguration.fromRawMap(rawConfiguration);
		}
	}

	/**
	 * Save the {@link Mappings} configuration for one synchronisation. Empty mappings remove
	 * the synchronisation instead.
	 *
	 * @param projectId
	 * 		The squash project id where to save the mappings synchronisation.
	 * @param syncId the synchronisation id.
	 * @param mapping
	 * 		The new mappings configuration for the synchronisation persisted.
	 * @throws IOException
	 */
	public void saveMappings(Long projectId, long syncId, Mappings mapping) throws IOException {
		PersistedConfiguration persistedConfiguration = loadOrGetDefaultConfiguration(projectId);

		if(Mappings.isEmptyOrNull(mapping)) {
			// Empty or null mappings delete the sync entry instead of storing an empty one, so an
			// empty save behaves exactly like a removal.
			this.removeSyncMappings(projectId, Collections.singletonList(syncId));
		} else {
			Map<Long, Mappings> mappingsMap = persistedConfiguration.getMappingsBySyncIds();
			// Putting into the map from the loaded configuration replaces any previous mappings
			// for the same syncId; other syncs keep their stored mappings, and every sync keeps
			// its stored display state.
			mappingsMap.put(syncId, Mappings.getCleanedMappings(mapping));
			this.saveConfiguration(projectId, new PersistedConfiguration(mappingsMap, persistedConfiguration.getDisplayStateBySyncId()));
		}
	}

	/**
	 * Update the list of Synchronisation by erasing the to be save synchronisation.
	 *
	 * @param  projectId squash project id
	 * @param persistedConfiguration
	 * 		The model storing all the sprint synchronisation configurations.
	 * @throws IOException
	 */
	private void saveConfiguration(Long projectId, PersistedConfiguration persistedConfiguration) throws IOException {
		// When no sync has mappings or display states left, the stored plugin configuration is set
		// to null rather than saved as an empty map; loading it back then yields the default empty
		// configuration.
		if (persistedConfiguration.hasConfiguredMappings() || !persistedConfiguration.getDisplayStateBySyncId().isEmpty()) {
			this.projectManager.setPluginConfiguration(projectId, CONFIGURING_WORKSPACE, CONFIGURING_PLUGIN_NAME, persistedConfiguration.asRawMap());
		} else {
			this.projectManager.setPluginConfiguration(projectId, CONFIGURING_WORKSPACE, CONFIGURING_PLUGIN_NAME, null);
		}

	}
	/**
	 * Return the plugin configuration raw version under Map format. Can be null if the
	 * configuration has not been saved before.
	 *
	 * @return The stored configuration.
	 *
	 */
	private Map<String, String> getRawConfiguration(Long projectId) {
		 return this.projectManager.getPluginConfigurationWithoutCheck(projectId, CONFIGURING_WORKSPACE, CONFIGURING_PLUGIN_NAME);

	}

	/**
	 * Remove all sprint mappingsprint synch configuration which are part of the list.
	 *
	 * @param syncMappingIdsToRemove
	 * 		List of sprint synch id to remove.
	 *
   * @param  projectId squash project id
	 * @throws Xsquash4GitLabConfigurationException if the configuration could not be read or saved.
	 */
	public void	removeSyncMappings(long projectId, List<Long> syncMappingIdsToRemove) {
		try {
			PersistedConfiguration persistedConfiguration = loadOrGetDefaultConfiguration(projectId);
			Map<Long, Mappings> mappingsBySyncIds = persistedConfiguration.getMappingsBySyncIds();
			// Saving happens only when at least one id was actually present, so removing ids that
			// were never configured writes nothing.
			boolean removed = this.removeMappingsFromMap(mappingsBySyncIds, syncMappingIdsToRemove);
			if (removed) {
				this.saveConfiguration(projectId, new PersistedConfiguration(mappingsBySyncIds, persistedConfiguration.getDisplayStateBySyncId()));
			}
		} catch (IOException e) {
			// The IOException is wrapped in an unchecked exception, so callers of this method need
			// no throws clause.
			throw new Xsquash4GitLabConfigurationException("Could not delete sprint synchronisation.", e);
		}
	}

	private boolean removeMappingsFromMap(Map<Long, Mappings> mappingsBySyncIds, List<Long> syncMappingIdsToRemove) {
		boolean isRemoved = false;
		// An empty list removes nothing and returns false.
		for  (Long syncId : syncMappingIdsToRemove) {
			Mappings removedMapping = mappingsBySyncIds.remove(syncId);
			// The flag only goes from false to true; every id in the list is still removed even
			// after the first hit.
			if (!isRemoved && Objects.nonNull(removedMapping)) {
				isRemoved = true;
			}
		}
		return isRemoved;
	}

}
