/*
 * Persists a project's Configuration as a string map in the project's campaign-workspace plugin
 * settings, under one fixed plugin key, through GenericProjectManagerService. Storing writes the
 * enum name under the automatedExecutionType entry, and loading reads it back with valueOf, so
 * both sides depend on the same plugin key and entry name. The two load methods differ only in
 * which getter of the project service they call. Each load returns a fresh Configuration, never
 * null.
 */
package org.bravibex.tm.plugin.result.publisher.premium.dao.impl;

import java.util.HashMap;
import java.util.Map;

import jakarta.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.plugin.result.publisher.premium.dao.PluginConfigurationDao;
import org.bravibex.tm.plugin.result.publisher.premium.domain.AutomatedExecutionType;
import org.bravibex.tm.plugin.result.publisher.premium.domain.Configuration;
import org.bravibex.tm.service.project.GenericProjectManagerService;

@Repository
public class PluginConfigurationDaoImpl implements PluginConfigurationDao{
	
	/**
	 * Map entry name shared by the store method and both loads; renaming it would hide values
	 * stored under the old name.
	 */
	private static final String AUTOMATED_EXECUTION_TYPE = "automatedExecutionType";
	
	@Inject
	private GenericProjectManagerService projectManager;
	
	@Override
	public void storeConfigurationForProject(Long projectID, Configuration conf) {
		
		Map<String,String> storageConf = new HashMap<>();
		// No constant overrides toString, so this writes the constant name that valueOf expects on
		// load; for example, LIGHT is stored as "LIGHT".
		storageConf.put(AUTOMATED_EXECUTION_TYPE, conf.getAutomatedExecutionType().toString());
		projectManager.setPluginConfiguration(projectID, WorkspaceType.CAMPAIGN_WORKSPACE, "squash.tm.plugin.resultpublisher", storageConf);
		
	}
	
	@Override
	public Configuration loadConfigurationForProject(Long projectID) {
		// Returned unchanged when nothing usable is stored, so its type stays null.
		Configuration configuration = new Configuration();
		Map<String,String> conf = projectManager.getPluginConfiguration(projectID, WorkspaceType.CAMPAIGN_WORKSPACE, "squash.tm.plugin.resultpublisher");
		
		if (conf.size() != 0){
			String automatedExecutionType = conf.get(AUTOMATED_EXECUTION_TYPE);
			// Blank values are skipped, but a non-blank name that matches no enum constant makes
			// valueOf throw IllegalArgumentException.
			if(!StringUtils.isBlank(automatedExecutionType)){
				configuration.setAutomatedExecutionType(AutomatedExecutionType.valueOf(automatedExecutionType));
			}
		}
		
		return configuration;
	}

	@Override
	public Configuration loadConfigurationForProjectWithoutCheck(Long projectID) {
		Configuration configuration = new Configuration();
		// Same parsing as loadConfigurationForProject; only the project-service getter differs.
		Map<String,String> conf = projectManager.getPluginConfigurationWithoutCheck(projectID, WorkspaceType.CAMPAIGN_WORKSPACE, "squash.tm.plugin.resultpublisher");
		
		if (conf.size() != 0){
			String automatedExecutionType = conf.get(AUTOMATED_EXECUTION_TYPE);
			if(!StringUtils.isBlank(automatedExecutionType)){
				configuration.setAutomatedExecutionType(AutomatedExecutionType.valueOf(automatedExecutionType));
			}
		}
		
		return configuration;
	}

}
