package org.bravibex.tm.plugin.bugtracker.gitlab.service;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.bravibex.tm.plugin.bugtracker.gitlab.dto.IssueMappingsDto;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationDao.Mappings;
import org.bravibex.tm.plugin.bugtracker.gitlab.service.ConfigurationDao.PersistedConfiguration;

/**
 * Reads the plug-in's configuration of a project for the connector.
 */
@Service("squash.tm.plugin.bugtracker.gitlab.ConfigurationService")
public class ConfigurationService {

	/**
	 * @return the status and priority labels of each GitLab project path that the configuration maps (stored as
	 * "property" labels and scopes for the priority)
	 */
	public Map<String, IssueMappingsDto> getConfiguredMappings(PersistedConfiguration configuration) {
		// A LinkedHashMap keeps the paths in the order that the configuration's map yields them.
		Map<String, IssueMappingsDto> mappingsByPath = new LinkedHashMap<>();
		configuration.getMappings().forEach((path, mappings) -> mappingsByPath.put(path, toDto(mappings)));
		return mappingsByPath;
	}

	/**
	 * The configuration's "property" labels and scopes become the DTO's priority labels and
	 * scopes. The argument order must follow the record's components.
	 */
	private static IssueMappingsDto toDto(Mappings mappings) {
		return new IssueMappingsDto(mappings.getStatusLabels(), mappings.getStatusScopes(), mappings.getPropertyLabels(),
			mappings.getPropertyScopes());
	}

	/**
	 * @return what a project adds to the default description of the issues reported on a GitLab project: nothing,
	 * since the plug-in's configuration holds no such text (only the label mappings and the display of the state)
	 */
	public String getCustomDescriptionTemplate(Long projectId, String remoteProjectPath) {
		return null;
	}
}
