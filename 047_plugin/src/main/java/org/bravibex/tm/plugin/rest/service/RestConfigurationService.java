/*
 * Saves a new automated execution type for a project. It loads the stored Configuration, or starts
 * a fresh one, changes only its type and writes it back through
 * ConfigurationService.configurePlugin.
 */
package org.bravibex.tm.plugin.rest.service;

import org.springframework.stereotype.Service;
import org.bravibex.tm.plugin.result.publisher.premium.domain.AutomatedExecutionType;
import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;
import org.bravibex.tm.plugin.result.publisher.premium.service.ConfigurationService;

@Service("RestConfigurationService")
public class RestConfigurationService {

	private final ConfigurationService configurationService;

	public RestConfigurationService(ConfigurationService configurationService) {
		this.configurationService = configurationService;
	}

	/**
	 * The caller must pass a valid non-null type. The controller makes sure of this before
	 * calling.
	 */
	public void updateAutomatedExecutionType(Long projectId, AutomatedExecutionType newType) {
		Configuration conf = configurationService.getConfigurationForProject(projectId);
		// a project may not have been configured yet
		if (conf == null) {
			conf = new Configuration();
		}
		// Only the type is replaced. Any other state in an existing configuration object is passed
		// back unchanged.
		conf.setAutomatedExecutionType(newType);
		configurationService.configurePlugin(projectId, conf);
	}
}
