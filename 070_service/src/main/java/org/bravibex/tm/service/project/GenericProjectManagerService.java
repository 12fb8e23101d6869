package org.bravibex.tm.service.project;

import java.util.Map;

import org.bravibex.tm.api.plugin.ConfigurablePlugin;
import org.bravibex.tm.api.workspace.WorkspaceType;
import org.bravibex.tm.domain.project.GenericProject;

/**
 * Administration of projects and templates: their bug tracker, SCM repository, automation settings, plug-ins, test
 * automation server and legacy AI server.
 */
public interface GenericProjectManagerService extends GenericProjectFinder {

	@Override
	GenericProject findById(long projectId);

	/**
	 * Replaces the configuration that a plug-in keeps for the project, on the binding of the plug-in to the
	 * project's library of that workspace (made, inactive, where there is none). Null values are not kept.
	 */
	void setPluginConfiguration(long projectId, WorkspaceType workspace, String pluginId, Map<String, String> configuration);

	/**
	 * @return the configuration that a plug-in keeps for the project, empty where it keeps none
	 */
	Map<String, String> getPluginConfiguration(long projectId, WorkspaceType workspace, String pluginId);

	void changeBugTracker(long projectId, Long bugtrackerId);

	void removeBugTracker(long projectId);

	void bindScmRepository(long projectId, long scmRepositoryId);

	void unbindScmRepository(long projectId);

	void changeAutomationWorkflow(long projectId, String automationWorkflowType);

	void enablePlugin(long projectId, ConfigurablePlugin plugin);

	/**
	 * A null server id unbinds the project's server.
	 */
	void bindTestAutomationServer(long projectId, Long testAutomationServerId);

	void changeAiServerForLegacy(long projectId, Long aiServerId);

	void unbindLegacyAiServer(long projectId);
}
